package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Stand-in of the game's path-finding mob. */
public class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
