package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in of the game's spawner block entity. */
public class SpawnerBlockEntity extends BlockEntity {
    private final BaseSpawner f_59788_ = new BaseSpawner();

    public BaseSpawner m_59801_() {
        return f_59788_;
    }

    // The game's server tick: ticks the spawner.
    public static void m_155761_(Level level, BlockPos pos, BlockState state, SpawnerBlockEntity blockEntity) {
        blockEntity.f_59788_.m_151311_((ServerLevel) level, pos);
    }
}
