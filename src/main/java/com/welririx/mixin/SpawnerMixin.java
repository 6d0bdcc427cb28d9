/*
 * Replaces NaturalSpawner.spawnForChunk so that the world-wide cap per category can come from game
 * rules. Inside a "spawner" profiler section, it visits each category in f_46979_ and picks its
 * cap, taken from a rule for five categories or from m_21608_ otherwise. It skips a category that
 * is over the scaled cap or is ruled out by the friendly, hostile or persistent flags. For the
 * rest it calls m_47045_, passing spawnState's m_47127_ as the spawn predicate and m_47131_ as the
 * after-spawn callback.
 */
package com.welririx.mixin;

import com.welririx.rules.Rules;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NaturalSpawner.class)
public abstract class SpawnerMixin {
    @Shadow @Final private static MobCategory[] f_46979_;

    /**
     * Mixin binds calls on this shadow to the target class's own static method, so the empty body
     * here is never run.
     */
    @Shadow
    public static void m_47045_(MobCategory category, ServerLevel level, LevelChunk chunk, NaturalSpawner.SpawnPredicate spawnPredicate, NaturalSpawner.AfterSpawnCallback afterSpawnCallback) {
    }

    @Inject(method = "spawnForChunk", at = @At("HEAD"), cancellable = true)
    private static void injectSpawnForChunk(ServerLevel level, LevelChunk chunk, NaturalSpawner.SpawnState spawnState, boolean allowFriendlySpawns, boolean allowHostileSpawns, boolean spawnPersistent, CallbackInfo ci) {
        // The push here and the pop at the end must stay paired around the loop, or the profiler's
        // section stack is left unbalanced.
        level.m_46473_().m_6180_("spawner");
        for (MobCategory mobCategory : f_46979_) {
            int gameRuleCap = mobCategory.m_21608_();
            if (mobCategory == MobCategory.MONSTER) {
                gameRuleCap = level.m_46469_().m_46215_(Rules.MOB_CAP_MONSTER);
            } else if (mobCategory == MobCategory.AMBIENT) {
                gameRuleCap = level.m_46469_().m_46215_(Rules.MOB_CAP_AMBIENT);
            } else if (mobCategory == MobCategory.CREATURE) {
                gameRuleCap = level.m_46469_().m_46215_(Rules.MOB_CAP_CREATURE);
            } else if (mobCategory == MobCategory.UNDERGROUND_WATER_CREATURE) {
                gameRuleCap = level.m_46469_().m_46215_(Rules.MOB_CAP_UNDERGROUND_WATER);
            } else if (mobCategory == MobCategory.AXOLOTLS) {
                gameRuleCap = level.m_46469_().m_46215_(Rules.MOB_CAP_AXOLOTL);
            }

            // World-wide count from spawnState. At or above the cap, scaled like the game's by the
            // spawnable chunks over one player's 17 x 17, the category is skipped here, before any
            // per-player check happens.
            int currentCount = spawnState.m_47148_().getInt(mobCategory);
            // skip categories that already reached their configured cap
            boolean isOverCap = currentCount >= gameRuleCap * spawnState.m_47126_() / 289;

            // Worked threshold, using integer division: a cap of 70 with 289 spawnable chunks
            // gives 70, with 578 chunks gives 140, and with 100 chunks gives 7000 / 289 = 24. The
            // flag checks use m_21609_ for the friendly and hostile switches and m_21610_ for the
            // persistent switch.
            if ((allowFriendlySpawns || !mobCategory.m_21609_()) && (allowHostileSpawns || mobCategory.m_21609_()) && (spawnPersistent || !mobCategory.m_21610_()) && !isOverCap) {
                m_47045_(mobCategory, level, chunk, spawnState::m_47127_, spawnState::m_47131_);
            }
        }
        level.m_46473_().m_7238_();
        // Because the injection is at HEAD, cancelling after the loop still stops the original
        // body from running at all.
        ci.cancel();
    }
}
