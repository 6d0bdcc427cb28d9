package net.minecraft.network.syncher;

/** Stand-in of the game's synced entity data key; the stand-in syncs nothing. */
public class EntityDataAccessor<T> {
}
