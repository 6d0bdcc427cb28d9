package net.minecraft.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Stand-in of the game's ageable mob: a negative age is a baby. */
public abstract class AgeableMob extends PathfinderMob {
    private static final EntityDataAccessor<Boolean> f_146731_ = new EntityDataAccessor<>();
    protected int f_146733_;
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

    public int m_146764_() {
        return age;
    }

    public void m_146762_(int age) {
        this.age = age;
    }

    // The game's hook for a baby growing up; nothing here reacts to it.
    protected void m_30232_() {
    }

    @Override
    public boolean m_6162_() {
        return age < 0;
    }

    public void m_6863_(boolean baby) {
        m_146762_(baby ? -24000 : 0);
    }
}
