package net.minecraft.world.level.storage.loot.parameters;

/** Stand-in of the game's loot context parameter sets. */
public class LootContextParamSets {
    public static final LootContextParamSet f_81415_ = new LootContextParamSet();
}
