/*
 * Gives mixin code access to AgeableMob's protected int f_146733_, its private static Boolean data
 * accessor f_146731_ and its abstract method m_30232_, and adds no behaviour of its own. The
 * constructor only forwards to PathfinderMob, as the superclass requires.
 */
package com.welririx.mixin;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AgeableMob.class)
public abstract class AgeableMixin extends PathfinderMob {
    @Shadow protected int f_146733_;

    protected AgeableMixin(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow
    @Final
    private static EntityDataAccessor<Boolean> f_146731_;

    @Shadow
    protected abstract void m_30232_();
}
