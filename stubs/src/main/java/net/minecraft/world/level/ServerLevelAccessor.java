package net.minecraft.world.level;

/** Stand-in of the game's marker for server-side worlds. */
public interface ServerLevelAccessor {
}
