package com.welririx.fabric.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * The Fabric implementation of the client-side entry point for Mineconfigured.
 * This class is only loaded on the client, making it safe for client-specific
 * code such as rendering or HUD elements.
 */
public final class MineconfiguredFabricClient implements ClientModInitializer {

    /**
     * Empty body, so nothing client-only is registered on Fabric.
     */
    @Override
    public void onInitializeClient() {
        // Put client-only, Fabric-specific initialization logic here.
    }
}
