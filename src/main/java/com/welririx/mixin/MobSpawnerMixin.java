package com.welririx.mixin;

import com.welririx.rules.Rules;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(SpawnerBlockEntity.class)
public class MobSpawnerMixin {

    @Shadow @Final private BaseSpawner f_59788_;
    @Unique private boolean delaySet;

    // Copies the spawner settings from the game rules, then ticks the spawner.
    @Overwrite
    public static void m_155761_(Level level, BlockPos pos, BlockState state, SpawnerBlockEntity blockEntity) {
        BaseSpawner spawner = blockEntity.m_59801_();
        
        // Rule values are copied onto the spawner on every call with no range or order check, so
        // rule edits apply on the next call and replace any values the spawner held. The current
        // wait is the exception: it takes SPAWNER_DELAY once, on the first call after the spawner
        // loads, so that it can count down.
        spawner.f_45447_ = level.m_46469_().m_46215_(Rules.SPAWNER_MIN_DELAY);
        spawner.f_45448_ = level.m_46469_().m_46215_(Rules.SPAWNER_MAX_DELAY);
        MobSpawnerMixin self = (MobSpawnerMixin) (Object) blockEntity;
        if (!self.delaySet) {
            spawner.f_45442_ = level.m_46469_().m_46215_(Rules.SPAWNER_DELAY);
            self.delaySet = true;
        }
        spawner.f_45449_ = level.m_46469_().m_46215_(Rules.SPAWNER_COUNT);
        spawner.f_45453_ = level.m_46469_().m_46215_(Rules.SPAWNER_RANGE);
        spawner.f_45452_ = level.m_46469_().m_46215_(Rules.SPAWNER_REQUIRED_PLAYER_RANGE);
        spawner.f_45451_ = level.m_46469_().m_46215_(Rules.SPAWNER_MAX_NEARBY);

        // The cast requires this method to be called with a ServerLevel; any other Level throws
        // ClassCastException.
        blockEntity.m_59801_().m_151311_((ServerLevel) level, pos);
    }
}
