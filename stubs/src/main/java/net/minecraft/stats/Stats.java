package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

/** Stand-in of the game's statistics: the ones the mod awards. */
public class Stats {
    public static final ResourceLocation f_12937_ = new ResourceLocation("minecraft:animals_bred");
}
