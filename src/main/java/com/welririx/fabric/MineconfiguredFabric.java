package com.welririx.fabric;

import com.welririx.Mineconfigured;

import net.fabricmc.api.ModInitializer;

/**
 * The Fabric implementation of the Mineconfigured mod.
 * This class is responsible for the mod's entry point when running on the Fabric loader.
 */
public final class MineconfiguredFabric implements ModInitializer {

    /**
     * Fabric entry point; it only forwards to the shared init, so no Fabric-specific setup happens
     * here.
     */
    @Override
    public void onInitialize() {
        // Call the platform-agnostic initialization logic from the common module.
        Mineconfigured.init();
    }
}
