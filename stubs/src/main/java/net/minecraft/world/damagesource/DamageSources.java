package net.minecraft.world.damagesource;

/** Stand-in of the game's damage sources of a level. */
public class DamageSources {
    public DamageSource m_268989_() {
        return new DamageSource(null, null);
    }
}
