package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Stand-in of the game's mob. */
public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
