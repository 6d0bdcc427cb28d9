package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BambooLeaves;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Stand-in of the game's bamboo stalk. */
public class BambooStalkBlock extends Block {
    public static final IntegerProperty f_260603_ = IntegerProperty.m_61631_("age", 0, 1);
    public static final EnumProperty<BambooLeaves> f_260716_ = EnumProperty.m_61587_("leaves", BambooLeaves.class);
    public static final IntegerProperty f_260694_ = IntegerProperty.m_61631_("stage", 0, 1);

    public BambooStalkBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_260603_, 0).m_61124_(f_260716_, BambooLeaves.NONE).m_61124_(f_260694_, 0));
    }

    // The game's random tick: a column grows one block at a time up to 16.
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int height = 1;
        while (level.m_8055_(pos.m_6625_(height)).m_60713_(this)) height++;
        // The game also needs stage zero, a one-in-three roll and light of at least 9 above; here
        // each tick with room grows.
        if (height < 16 && level.m_46859_(pos.m_7494_())) m_261305_(state, level, pos, random, height);
    }

    public void m_261305_(BlockState state, Level level, BlockPos pos, RandomSource random, int height) {
        level.m_7731_(pos.m_7494_(), m_49966_(), 3);
    }
}
