package com.welririx.mixin;

import com.welririx.rules.Rules;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Only fallOn is affected; cancelling at HEAD skips the whole original body, not just the part
 * that breaks the farmland, so the fall damage that the body hands on to Block is dealt here.
 */
@Mixin(FarmBlock.class)
public class FarmlandMixin {
    @Inject(method = "fallOn", at = @At("HEAD"), cancellable = true)
    private void onFall(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance, CallbackInfo ci) {
        // When f_46443_ is true, or the level is not a ServerLevel, the original fallOn always
        // runs whatever the rule says.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            boolean shouldBreak = serverLevel.m_46469_().m_46207_(Rules.FARMLAND_BREAKS);
            if (!shouldBreak) {
                entity.m_142535_(fallDistance, 1.0F, entity.m_269291_().m_268989_());
                ci.cancel();
            }
        }
    }
}
