/*
 * Replaces sugar cane random-tick growth so the column limit comes from the sugar cane growth
 * height game rule. If the position above passes the level check, it counts the cane column. Below
 * the limit, and once Forge's pre-grow hook agrees, it either raises the age or, at age 15, places
 * a new cane above and resets the age. Forge's post-grow hook follows either outcome.
 */
package com.welririx.forge.mixin;

import com.welririx.rules.Rules;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ForgeHooks;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(SugarCaneBlock.class)
public class SugarCaneMixinForge extends Block {
    public SugarCaneMixinForge(BlockBehaviour.Properties arg) {
        super(arg);
    }

    /**
     * Age from 0 to 15; at 15 the next successful tick adds a block.
     */
    @Shadow
    @Final
    public static IntegerProperty f_57164_;

    // Random tick growth, limited by the sugar cane growth height game rule.
    @Overwrite
    public void m_213898_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource) {
        if (serverLevel.m_46859_(blockPos.m_7494_())) {
            // i counts this block plus each cane directly below; with two below, i is 3, and a
            // rule of 3 stops growth.
            int i = 1;

            while(serverLevel.m_8055_(blockPos.m_6625_(i)).m_60713_(this)) {
                ++i;
            }

            int growthHeight = serverLevel.m_46469_().m_46215_(Rules.SUGARCANE_GROWTH_HEIGHT);
            if (i < growthHeight) {
                int age = blockState.m_61143_(f_57164_);
                // Unlike the cactus version, the pre hook is asked about this block, not the one
                // above.
                if (ForgeHooks.onCropsGrowPre(serverLevel, blockPos, blockState, true)) {
                    if (age == 15) {
                        serverLevel.m_46597_(blockPos.m_7494_(), this.m_49966_());
                        serverLevel.m_7731_(blockPos, blockState.m_61124_(f_57164_, 0), 4);
                    } else {
                        serverLevel.m_7731_(blockPos, blockState.m_61124_(f_57164_, age + 1), 4);
                    }
                    // Receives the state from before this tick's change.
                    ForgeHooks.onCropsGrowPost(serverLevel, blockPos, blockState);
                }

            }
        }
    }
}
