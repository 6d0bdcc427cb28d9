package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in of the game's farmland. */
public class FarmBlock extends Block {
    public FarmBlock(Properties properties) {
        super(properties);
    }

    // The game's trampling: a fall onto farmland turns it to dirt, then does the block's fall.
    @Override
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        if (!level.f_46443_) {
            level.m_46597_(pos, Blocks.f_50493_.m_49966_());
        }
        super.fallOn(level, state, pos, entity, fallDistance);
    }
}
