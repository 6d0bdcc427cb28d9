/*
 * Empty subscriber class on the mod event bus, with no handlers.
 */
package com.welririx.forge;

import com.welririx.Mineconfigured;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Mineconfigured.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGen {
}
