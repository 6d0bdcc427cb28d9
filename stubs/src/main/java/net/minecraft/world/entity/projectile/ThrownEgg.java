package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** Stand-in of the game's thrown egg. */
public class ThrownEgg extends Entity {
    public ThrownEgg(Level level) {
        super(null, level);
    }

    // The game's hit: a chick on one throw in eight, then the egg is gone.
    public void onHit(HitResult result) {
        if (!f_19853_.f_46443_) {
            if (f_19796_.m_188503_(8) == 0) {
                Chicken chick = EntityType.f_20555_.m_20615_(f_19853_);
                chick.m_146762_(-24000);
                chick.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
                f_19853_.m_7967_(chick);
            }
            m_146870_();
        }
    }
}
