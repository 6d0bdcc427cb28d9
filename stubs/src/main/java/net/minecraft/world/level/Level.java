package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in of the game's world: block states by position, entities and game rules. */
public class Level implements LevelReader {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final GameRules gameRules = new GameRules();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public MinecraftServer m_7654_() {
        return null;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public ProfilerFiller m_46473_() {
        return new ProfilerFiller() {
        };
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60713_(Blocks.f_50016_);
    }

    // Full light everywhere: the stand-in has no light engine.
    public int m_45524_(BlockPos pos, int darkening) {
        return 15;
    }

    /**
     * Flags are ignored and the result is always true; the game skips positions outside the world,
     * sends updates by flag and reports whether the block changed.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> m_8583_() {
        return entities;
    }

    // No client is there to be told.
    public void m_7605_(Entity entity, byte event) {
    }
}
