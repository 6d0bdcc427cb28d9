/*
 * On the server, replaces ThrownEgg.onHit. It broadcasts entity event 3 for the egg and spawns a
 * number of chickens set by the EGG_CHICKS percentage rule, with a 1-in-32 bonus of four more. It
 * then removes the egg and cancels the original. On the client nothing is cancelled and the
 * original onHit runs.
 */
package com.welririx.mixin;

import com.welririx.MathUtils;
import com.welririx.rules.Rules;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ThrownEgg.class)
public abstract class ThrownEggMixin {
    @Inject(method = "onHit", at = @At("HEAD"), cancellable = true)
    private void modifyChickenSpawnChance(HitResult hitResult, CallbackInfo ci) {
        ThrownEgg egg = (ThrownEgg) (Object) this;
        Level level = egg.f_19853_;
        if (!level.f_46443_) {
            level.m_7605_(egg, (byte)3);
            int percent = level.m_46469_().m_46215_(Rules.EGG_CHICKS);
            int chicks = MathUtils.calculateAmount(percent);
            // The bonus is added after the percentage roll, so four chicks can appear even when
            // the rule yields none.
            if (level.f_46441_.m_188503_(32) == 0) {
                chicks += 4;
            }

            // A zero or negative count runs no iterations, and a null chicken is skipped, so fewer
            // chicks may appear.
            for(int i = 0; i < chicks; ++i) {
                Chicken chicken = EntityType.f_20555_.m_20615_(level);
                if (chicken != null) {
                    // Each chick is passed -24000 through m_146762_ before being placed at the egg
                    // with a random yaw between 0 and 360.
                    chicken.m_146762_(-24000);
                    chicken.m_7678_(egg.m_20185_(), egg.m_20186_(), egg.m_20189_(), level.f_46441_.m_188501_() * 360.0F, 0.0F);
                    level.m_7967_(chicken);
                }
            }

            egg.m_146870_();
            ci.cancel();
        }
    }
}
