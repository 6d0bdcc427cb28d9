package net.minecraft.world.level;

/** Stand-in of the game's chunk position. */
public record ChunkPos(int x, int z) {
}
