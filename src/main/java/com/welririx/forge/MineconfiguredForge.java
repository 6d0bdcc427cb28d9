package com.welririx.forge;

import com.welririx.Mineconfigured;

import dev.architectury.platform.forge.EventBuses;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge loads this class as the mod entry point by matching this id. The bus is handed over before
 * common setup runs.
 */
@Mod(Mineconfigured.MOD_ID)
public final class MineconfiguredForge {
    public MineconfiguredForge() {
        // Submit our event bus to let Architectury API register our content on the right time
        EventBuses.registerModEventBus(Mineconfigured.MOD_ID, FMLJavaModLoadingContext.get().getModEventBus());

        // Run our common setup.
        Mineconfigured.init();
    }
}
