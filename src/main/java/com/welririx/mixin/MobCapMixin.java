/*
 * Replaces LocalMobCapCalculator.canSpawn so that the local cap per category can come from game
 * rules. For each player that m_186507_ returns for the chunk, it looks up that player's counts in
 * f_186498_ and picks the cap. The cap is the rule value for five categories and the category's
 * own m_21608_ for any other. The injection always sets a return value, so the original body never
 * runs.
 */
package com.welririx.mixin;

import com.welririx.rules.Rules;

import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LocalMobCapCalculator;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LocalMobCapCalculator.class)
public abstract class MobCapMixin {
    @Shadow @Final
    private Map<ServerPlayer, LocalMobCapCalculator.MobCounts> f_186498_;

    @Shadow protected abstract List<ServerPlayer> m_186507_(ChunkPos chunkPos);

    @Inject(method = "canSpawn", at = @At("HEAD"), cancellable = true)
    private void injectCanSpawn(MobCategory category, ChunkPos chunkPos, CallbackInfoReturnable<Boolean> cir) {
        for(ServerPlayer serverplayer : this.m_186507_(chunkPos)) {
            LocalMobCapCalculator.MobCounts mobCounts = this.f_186498_.get(serverplayer);
            // A player with no counts entry is skipped rather than treated as zero. If every
            // player is skipped, or none is returned, the result is false.
            if (mobCounts == null) {
                continue;
            }

            int currentCount = mobCounts.f_186515_.getOrDefault(category, 0);
            int cap = category.m_21608_();
            // The cap is read from each player's own level, so players in different dimensions can
            // be held to different rule values.
            Level level = serverplayer.f_19853_;

            if (category == MobCategory.MONSTER) {
                cap = level.m_46469_().m_46215_(Rules.MOB_CAP_MONSTER);
            } else if (category == MobCategory.AMBIENT) {
                cap = level.m_46469_().m_46215_(Rules.MOB_CAP_AMBIENT);
            } else if (category == MobCategory.CREATURE) {
                cap = level.m_46469_().m_46215_(Rules.MOB_CAP_CREATURE);
            } else if (category == MobCategory.UNDERGROUND_WATER_CREATURE) {
                cap = level.m_46469_().m_46215_(Rules.MOB_CAP_UNDERGROUND_WATER);
            } else if (category == MobCategory.AXOLOTLS) {
                cap = level.m_46469_().m_46215_(Rules.MOB_CAP_AXOLOTL);
            }

            // Any one player under the cap is enough. With a cap of 70, a count of 69 returns true
            // at once, while 70 moves on to the next player.
            if (currentCount < cap) {
                cir.setReturnValue(true);
                return;
            }
        }
        cir.setReturnValue(false);
    }
}
