package com.welririx.mixin;

import com.welririx.MathUtils;
import com.welririx.rules.Rules;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Block.class)
public class BlockDropMixin {

    /**
     * Cancelled at HEAD, so the target's own drop code never runs and only the picks below drop.
     */
    @Inject(method = "dropResources*", at = @At("HEAD"), cancellable = true)
    private void modifyBlockDrops(BlockState blockState, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Player player, ItemStack stack, CallbackInfo ci) {
        ci.cancel();

        List<ItemStack> drops = Block.m_49874_(blockState, level, pos, blockEntity, player, stack);

        int percent = level.m_46469_().m_46215_(Rules.BLOCK_MULTIPLIER);
        // Negative amounts become 0. Each repeat picks an entry at random with replacement, so one
        // stack can drop several times and another not at all. A block with no drops pops nothing.
        int repeats = MathUtils.calculateAmount(percent);
        repeats = Math.max(repeats, 0);
        for (int i = 0; i < repeats && !drops.isEmpty(); i++) {
            Block.m_49840_(level, pos, drops.get(MathUtils.RANDOM.nextInt(drops.size())));
        }
    }
}
