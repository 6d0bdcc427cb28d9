package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Stand-in of the game's experience orb: the stand-in keeps no experience value. */
public class ExperienceOrb extends Entity {
    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(null, level);
        m_7678_(x, y, z, 0.0F, 0.0F);
    }
}
