package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in of the game's sound list: the sounds the mod plays. */
public class SoundEvents {
    public static final SoundEvent f_11752_ = new SoundEvent(new ResourceLocation("minecraft:entity.chicken.egg"));
}
