/*
 * Replaces cactus random-tick growth so the column limit comes from the cactus growth height game
 * rule. If the position above passes the level check, it counts the cactus column. Below the
 * limit, and once Forge's pre-grow hook agrees, it either raises the age or, at age 15, places a
 * new cactus above and resets the age. Forge's post-grow hook runs after either outcome.
 */
package com.welririx.forge.mixin;

import com.welririx.rules.Rules;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ForgeHooks;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(CactusBlock.class)
public class CactusMixinForge extends Block {
    public CactusMixinForge(BlockBehaviour.Properties arg) {
        super(arg);
    }

    /**
     * Age from 0 to 15; reaching 15 lets the next successful tick add a block.
     */
    @Shadow
    @Final
    public static IntegerProperty f_51131_;

    // Random tick growth, limited by the cactus growth height game rule.
    @Overwrite
    public void m_213898_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource) {
        BlockPos blockPos2 = blockPos.m_7494_();
        if (serverLevel.m_46859_(blockPos2)) {
            // i starts at 1 for this block and grows by one per cactus directly below; two cactus
            // below gives 3, and a rule of 3 then stops growth at three blocks.
            int i = 1;
            while (serverLevel.m_8055_(blockPos.m_6625_(i)).m_60713_(this)) i++;

            int growthHeight = serverLevel.m_46469_().m_46215_(Rules.CACTUS_GROWTH_HEIGHT);
            if (i < growthHeight) {
                int age = blockState.m_61143_(f_51131_);
                // The pre hook is asked about the position above, with true as its default.
                if (ForgeHooks.onCropsGrowPre(serverLevel, blockPos2, blockState, true)) {
                    if (age == 15) {
                        serverLevel.m_46597_(blockPos2, this.m_49966_());
                        BlockState blockState2 = blockState.m_61124_(f_51131_, 0);
                        serverLevel.m_7731_(blockPos, blockState2, 4);
                        // Called on the reset state with the new block's position, after both
                        // writes.
                        blockState2.m_60690_(serverLevel, blockPos2, this, blockPos, false);
                    } else {
                        serverLevel.m_7731_(blockPos, blockState.m_61124_(f_51131_, age + 1), 4);
                    }
                    // Receives the state from before this tick's change.
                    ForgeHooks.onCropsGrowPost(serverLevel, blockPos, blockState);
                }
            }
        }
    }

}
