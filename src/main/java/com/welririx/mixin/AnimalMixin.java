package com.welririx.mixin;

import com.welririx.rules.Rules;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(Animal.class)
public abstract class AnimalMixin extends AgeableMob {
    protected AnimalMixin(EntityType<? extends AgeableMob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Replaces m_27563_ entirely. Everything below depends on the first child made. If that
     * child is null, no baby spawns and neither parent gets a cooldown.
     */
    @Overwrite
    public void m_27563_(ServerLevel worldIn, Animal otherAnimal) {
        Animal self = (Animal) (Object) this;

        self.m_142606_(worldIn, otherAnimal);
        AgeableMob ageablemob = this.m_142606_(worldIn, otherAnimal);
        if (ageablemob != null) {
            // Credit goes to self's player, or else the partner's. Stats and the trigger fire once
            // per breeding, not once per baby.
            ServerPlayer serverplayerentity = self.m_27592_();
            if (serverplayerentity == null && otherAnimal.m_27592_() != null) {
                serverplayerentity = otherAnimal.m_27592_();
            }

            if (serverplayerentity != null) {
                serverplayerentity.m_36220_(Stats.f_12937_);
                CriteriaTriggers.f_10581_.m_147278_(serverplayerentity, self, otherAnimal, ageablemob);
            }

            // the first baby is the one created above; the loop adds the rest
            ageablemob.m_6863_(true);
            ageablemob.m_7678_(self.m_20185_(), self.m_20186_(), self.m_20189_(), 0.0F, 0.0F);
            worldIn.m_7967_(ageablemob);

            // babyCount counts the first baby, so 3 gives two more from the loop and 1 or less
            // gives none. A null result is skipped, so fewer babies may appear.
            int babyCount = worldIn.m_46469_().m_46215_(Rules.ANIMAL_BABY_COUNT);

            for(int i = 1; i < babyCount; i++) {
                ageablemob = this.m_142606_(worldIn, otherAnimal);
                if (ageablemob != null) {
                    ageablemob.m_6863_(true);
                    ageablemob.m_7678_(self.m_20185_(), self.m_20186_(), self.m_20189_(), 0.0F, 0.0F);
                    worldIn.m_7967_(ageablemob);
                }
            }

            // Both parents get the same rule value, read at breeding time.
            int breedCooldown = worldIn.m_46469_().m_46215_(Rules.ANIMAL_BREED_COOLDOWN);
            self.m_146762_(breedCooldown);
            otherAnimal.m_146762_(breedCooldown);
            self.m_27594_();
            otherAnimal.m_27594_();
            // Hearts for the parents, and one experience orb while mob loot is on.
            worldIn.m_7605_(self, (byte)18);
            if (worldIn.m_46469_().m_46207_(GameRules.f_46135_)) {
                worldIn.m_7967_(new ExperienceOrb(worldIn, self.m_20185_(), self.m_20186_(), self.m_20189_(), this.f_19796_.m_188503_(7) + 1));
            }
        }
    }
}
