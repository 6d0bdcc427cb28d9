package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.animal.Animal;

/** Stand-in of the game's advancement triggers; the stand-in has no advancements to grant. */
public class CriteriaTriggers {
    public static final BredAnimalsTrigger f_10581_ = new BredAnimalsTrigger();

    public static class BredAnimalsTrigger {
        public void m_147278_(ServerPlayer player, Animal parent, Animal partner, AgeableMob child) {
        }
    }
}
