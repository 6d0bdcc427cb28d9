package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in of the game's grass-like block that spreads over dirt. */
public abstract class SpreadingSnowyDirtBlock extends SnowyDirtBlock {
    protected SpreadingSnowyDirtBlock(Properties properties) {
        super(properties);
    }

    // Room to grow: nothing on top.
    protected static boolean m_56823_(BlockState state, LevelReader level, BlockPos pos) {
        return level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50016_);
    }

    protected static boolean m_56827_(BlockState state, LevelReader level, BlockPos pos) {
        return m_56823_(state, level, pos);
    }

    // The game's random tick: spreads onto each neighbouring dirt block with room to grow.
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        for (BlockPos next : List.of(pos.m_7918_(1, 0, 0), pos.m_7918_(-1, 0, 0), pos.m_7918_(0, 0, 1), pos.m_7918_(0, 0, -1))) {
            if (level.m_8055_(next).m_60713_(Blocks.f_50493_) && m_56827_(m_49966_(), level, next)) {
                level.m_46597_(next, m_49966_());
            }
        }
    }
}
