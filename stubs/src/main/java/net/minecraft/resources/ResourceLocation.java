package net.minecraft.resources;

/** Stand-in of the game's resource id ("namespace:path"). */
public record ResourceLocation(String id) {
}
