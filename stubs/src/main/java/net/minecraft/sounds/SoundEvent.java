package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in of the game's sound event. */
public record SoundEvent(ResourceLocation id) {
}
