/*
 * Replaces bamboo's random-tick growth so the highest stalk count comes from the bamboo growth
 * height game rule. The tick method counts bamboo below the ticked block and asks Forge's pre-grow
 * hook. It then calls the grow method, which places a new stalk above and shifts leaf sizes on the
 * two blocks below. Both methods read the game rule on every call, so a rule change applies from
 * the next tick.
 */
package com.welririx.forge.mixin;

import com.welririx.rules.Rules;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BambooStalkBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BambooLeaves;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ForgeHooks;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BambooStalkBlock.class)
public abstract class BambooMixinForge extends Block {
    public BambooMixinForge(BlockBehaviour.Properties arg) {
        super(arg);
    }

    /**
     * Set to 0 or 1 on each new stalk, from this block's value and whether bamboo lies two below.
     */
    @Shadow
    @Final
    public static IntegerProperty f_260603_;
    /**
     * Stop flag: the tick grows only from a block where it is 0, and the grow method writes 1 on a
     * new top when growth should end.
     */
    @Shadow
    @Final
    public static IntegerProperty f_260694_;
    /**
     * Leaf size, moved down the column as it grows.
     */
    @Shadow
    @Final
    public static EnumProperty<BambooLeaves> f_260716_;

    // Random tick growth, limited by the bamboo growth height game rule.
    @Overwrite
    public void m_213898_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource) {
        // A stalk already marked as stopped never grows again.
        if (blockState.m_61143_(f_260694_) == 0) {
            // Both checks are made on the position above, where the new stalk will go.
            if (serverLevel.m_46859_(blockPos.m_7494_()) && serverLevel.m_45524_(blockPos.m_7494_(), 0) >= 9) {
                int growthHeight = serverLevel.m_46469_().m_46215_(Rules.BAMBOO_GROWTH_HEIGHT);
                int height;
                // Counts bamboo directly below, stopping at the first other block or at the rule
                // value; with three bamboo below and a rule of 16, height ends at 3.
                for (height = 0; height < growthHeight && serverLevel.m_8055_(blockPos.m_6625_(height + 1)).m_60713_(Blocks.f_50571_); ++height) {
                }
                // The pre-increment adds the ticked block, so 3 becomes 4, and 4 < 16 passes. A
                // rule of 0 or less blocks all growth. The hook gets a one-in-three roll as its
                // default answer.
                if (++height < growthHeight && ForgeHooks.onCropsGrowPre(serverLevel, blockPos, blockState, randomSource.m_188503_(3) == 0)) {
                    this.m_261305_(blockState, serverLevel, blockPos, randomSource, height);
                    // Called with the state from before growth.
                    ForgeHooks.onCropsGrowPost(serverLevel, blockPos, blockState);
                }
            }
        }
    }

    // Grows one stalk upward; the top stops growing near the game rule height.
    @Overwrite
    public void m_261305_(BlockState blockState, Level level, BlockPos blockPos, RandomSource randomSource, int height) {
        BlockState belowState = level.m_8055_(blockPos.m_7495_());
        BlockPos twoBelowPos = blockPos.m_6625_(2);
        BlockState twoBelowState = level.m_8055_(twoBelowPos);
        BambooLeaves leaves = BambooLeaves.NONE;
        // The count from the tick is at least 1, so this branch runs on that path.
        if (height >= 1) {
            if (belowState.m_60713_(Blocks.f_50571_) && belowState.m_61143_(f_260716_) != BambooLeaves.NONE) {
                if (belowState.m_60713_(Blocks.f_50571_) && belowState.m_61143_(f_260716_) != BambooLeaves.NONE) {
                    leaves = BambooLeaves.LARGE;
                    // With bamboo two below as well, leaves shrink going down: the new top is
                    // large, the block below small, and the one beneath it bare.
                    if (twoBelowState.m_60713_(Blocks.f_50571_)) {
                        level.m_7731_(blockPos.m_7495_(), belowState.m_61124_(f_260716_, BambooLeaves.SMALL), 3);
                        level.m_7731_(twoBelowPos, twoBelowState.m_61124_(f_260716_, BambooLeaves.NONE), 3);
                    }
                }
            } else {
                // Without a leafy bamboo below, the new top starts with small leaves.
                leaves = BambooLeaves.SMALL;
            }
        }

        // The new stalk gets 1 if this block has 1 or bamboo lies two below, otherwise 0.
        int age = blockState.m_61143_(f_260603_) != 1 && !twoBelowState.m_60713_(Blocks.f_50571_) ? 0 : 1;
        int growthHeight = level.m_46469_().m_46215_(Rules.BAMBOO_GROWTH_HEIGHT);
        // && binds before ||. With a rule of 16, a height from 11 up stops with a 25% chance, and
        // height 15, whose new block is the 16th, always stops.
        boolean stopGrowing = height >= growthHeight - 5 && randomSource.m_188501_() < 0.25F || height == growthHeight - 1;
        level.m_7731_(blockPos.m_7494_(), m_49966_().m_61124_(f_260603_, age).m_61124_(f_260716_, leaves).m_61124_(f_260694_, stopGrowing ? 1 : 0), 3);
    }
}
