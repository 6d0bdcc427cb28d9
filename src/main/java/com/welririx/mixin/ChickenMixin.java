/*
 * Changes how chickens produce their timed drop, driven by the CHICKEN_EGGS, CHICKEN_EGG_TIMER and
 * CHICKEN_EGG_AMOUNT game rules. The constructor hook seeds the countdown f_28231_. The
 * overwritten m_8107_ then keeps the flapping and falling updates and decrements that countdown on
 * each qualifying call. When the countdown runs out it plays a sound, drops one or more
 * Items.f_42521_ and reseeds the countdown with the same formula. Rule values are re-read on every
 * call, so a rule change takes effect on the next call.
 */
package com.welririx.mixin;

import com.welririx.rules.Rules;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Chicken.class)
public abstract class ChickenMixin extends Animal {
    @Shadow public float f_28229_;
    @Shadow public float f_28226_;
    @Shadow public float f_28228_;
    @Shadow public float f_28227_;
    @Shadow public float f_28230_;
    @Shadow public int f_28231_;

    public ChickenMixin(EntityType<Chicken> chickenEntityType, Level level) {
        super(chickenEntityType, level);
    }

    /**
     * Starts the countdown with the same formula used after each drop, so a new chicken's first
     * drop also follows CHICKEN_EGG_TIMER. A timer of 0 or below draws no extra wait.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void onConstructed(EntityType<? extends Chicken> type, Level level, CallbackInfo ci) {
        int eggtimer = this.f_19853_.m_46469_().m_46215_(Rules.CHICKEN_EGG_TIMER);
        this.f_28231_ = this.f_19796_.m_188503_(Math.max(eggtimer, 1)) + eggtimer;
    }

    @Shadow public abstract boolean m_28264_();

    @Overwrite
    public void m_8107_() {
        super.m_8107_();
        this.f_28229_ = this.f_28226_;
        this.f_28228_ = this.f_28227_;
        // This adds 1.2 when f_19861_ is false and subtracts 0.3 when it is true, and the clamp
        // keeps the result between 0 and 1. For example, 0.5 becomes 1.0 in one call with f_19861_
        // false, or 0.2 with it true.
        this.f_28227_ += (this.f_19861_ ? -1.0F : 4.0F) * 0.3F;
        this.f_28227_ = Mth.m_14036_(this.f_28227_, 0.0F, 1.0F);
        if (!this.f_19861_ && this.f_28230_ < 1.0F) {
            this.f_28230_ = 1.0F;
        }

        this.f_28230_ *= 0.9F;
        Vec3 vec3 = this.m_20184_();
        if (!this.f_19861_ && vec3.f_82480_ < 0.0D) {
            this.m_20256_(vec3.m_82542_(1.0D, 0.6D, 1.0D));
        }

        boolean eggs = this.f_19853_.m_46469_().m_46207_(Rules.CHICKEN_EGGS);
        int eggtimer = this.f_19853_.m_46469_().m_46215_(Rules.CHICKEN_EGG_TIMER);
        int eggAmount = this.f_19853_.m_46469_().m_46215_(Rules.CHICKEN_EGG_AMOUNT);
        this.f_28226_ += this.f_28230_ * 2.0F;
        // Short-circuit order matters here. The countdown only ticks once the four entity checks
        // pass, but it ticks before eggs is tested. With CHICKEN_EGGS off the countdown keeps
        // falling below zero, so turning the rule back on fires on the next qualifying call.
        if (!this.f_19853_.f_46443_ && this.m_6084_() && !this.m_6162_() && !this.m_28264_() && --this.f_28231_ <= 0 && eggs) {
            this.m_5496_(SoundEvents.f_11752_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            // Whatever number is drawn, a 0 is raised to 1, so each firing drops at least one
            // item.
            int i = this.f_19796_.m_216339_(0, eggAmount);
            if (i == 0) {
                i = 1;
            }
            for(int j = 0; j < i; ++j) {
                this.m_19998_(Items.f_42521_);
            }
            this.f_28231_ = this.f_19796_.m_188503_(Math.max(eggtimer, 1)) + eggtimer;
        }
    }
}
