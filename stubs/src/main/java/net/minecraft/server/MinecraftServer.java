package net.minecraft.server;

import net.minecraft.world.level.storage.loot.LootTables;

/** Stand-in of the game's server: it holds the loot tables. */
public class MinecraftServer {
    private final LootTables lootTables = new LootTables();

    public LootTables m_129898_() {
        return lootTables;
    }
}
