package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Stand-in of the game's cactus. */
public class CactusBlock extends Block {
    public static final IntegerProperty f_51131_ = IntegerProperty.m_61631_("age", 0, 15);

    public CactusBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_51131_, 0));
    }

    // The game's random tick: a column grows one block at a time up to 3.
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int height = 1;
        while (level.m_8055_(pos.m_6625_(height)).m_60713_(this)) height++;
        if (height < 3 && level.m_46859_(pos.m_7494_())) level.m_46597_(pos.m_7494_(), m_49966_());
    }
}
