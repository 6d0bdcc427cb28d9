package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/** Stand-in of the game's mob spawner settings, with the game's defaults. */
public class BaseSpawner {
    public int f_45442_ = 20;
    public int f_45447_ = 200;
    public int f_45448_ = 800;
    public int f_45449_ = 4;
    public int f_45451_ = 6;
    public int f_45452_ = 16;
    public int f_45453_ = 4;

    // Counts the delay down; the stand-in spawns no mobs.
    public void m_151311_(ServerLevel level, BlockPos pos) {
        if (f_45442_ > 0) {
            f_45442_--;
        }
    }
}
