package net.minecraft.world.level.storage.loot.parameters;

/** Stand-in of the game's loot context parameter set; the stand-in checks no parameters. */
public class LootContextParamSet {
}
