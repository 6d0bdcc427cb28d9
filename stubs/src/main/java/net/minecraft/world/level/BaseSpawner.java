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

    // Counts the delay down; at zero the game spawns (the stand-in spawns no mobs) and waits again
    // from the min delay up to the max delay.
    public void m_151311_(ServerLevel level, BlockPos pos) {
        if (f_45442_ > 0) {
            f_45442_--;
        } else {
            f_45442_ = f_45448_ <= f_45447_ ? f_45447_ : f_45447_ + level.f_46441_.m_188503_(f_45448_ - f_45447_);
        }
    }
}
