package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** Stand-in of the game's chicken: wing flaps and the egg timer. */
public class Chicken extends Animal {
    public float f_28226_;
    public float f_28227_;
    public float f_28228_;
    public float f_28229_;
    public float f_28230_ = 1.0F;
    public int f_28231_;
    public boolean f_28232_;

    public Chicken(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
        f_28231_ = f_19796_.m_188503_(6000) + 6000;
    }

    public boolean m_28264_() {
        return f_28232_;
    }

    // The game's step: an adult lays one egg each time its timer runs out.
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!f_19853_.f_46443_ && m_6084_() && !m_6162_() && !m_28264_() && --f_28231_ <= 0) {
            m_19998_(Items.f_42521_);
            f_28231_ = f_19796_.m_188503_(6000) + 6000;
        }
    }

    @Override
    public Chicken m_142606_(ServerLevel level, AgeableMob partner) {
        return EntityType.f_20555_.m_20615_(level);
    }
}
