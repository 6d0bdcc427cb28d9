/*
 * Checks the chicken and breeding rules on fresh ModBoot levels: eggs laid on the rule timer,
 * chicks hatched from a thrown egg, and breeding's baby count and cooldown. Each test sets its
 * rules on its own level first, because rule values are per level. It then counts results by
 * listing the entities of one class in that level.
 */
package com.welririx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welririx.rules.Rules;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.phys.HitResult;

import org.junit.jupiter.api.Test;

class AnimalTest {
    @Test
    void chickenLaysUpToTheEggAmountOnItsRuleTimer() {
        ServerLevel level = ModBoot.level();
        ModBoot.set(level, Rules.CHICKEN_EGG_TIMER, 100);
        ModBoot.set(level, Rules.CHICKEN_EGG_AMOUNT, 3);
        Chicken chicken = EntityType.f_20555_.m_20615_(level);
        assertTrue(chicken.f_28231_ >= 100 && chicken.f_28231_ < 200, "timer " + chicken.f_28231_);

        // Setting the timer to 1 makes the next m_8107_ call lay now, instead of waiting out the
        // drawn 100 to 199 ticks.
        chicken.f_28231_ = 1;
        chicken.m_8107_();
        int eggs = ModBoot.entities(level, ItemEntity.class).size();
        assertTrue(eggs >= 1 && eggs <= 3, "eggs " + eggs);
        // After a lay the timer is drawn again from the rule, so it must be back in the range 100
        // to 199.
        assertTrue(chicken.f_28231_ >= 100 && chicken.f_28231_ < 200, "timer " + chicken.f_28231_);

        // With chickenEggs off, the same forced lay must add no item entity, so the count stays at
        // eggs.
        ModBoot.set(level, Rules.CHICKEN_EGGS, false);
        chicken.f_28231_ = 1;
        chicken.m_8107_();
        assertEquals(eggs, ModBoot.entities(level, ItemEntity.class).size());

        // A timer of 0 lays on every tick.
        ModBoot.set(level, Rules.CHICKEN_EGGS, true);
        ModBoot.set(level, Rules.CHICKEN_EGG_TIMER, 0);
        EntityType.f_20555_.m_20615_(level).m_8107_();
        assertTrue(ModBoot.entities(level, ItemEntity.class).size() > eggs);
    }

    @Test
    void thrownEggHatchesTheRuleAmountOfChicks() {
        ServerLevel level = ModBoot.level();
        ModBoot.set(level, Rules.EGG_CHICKS, 300);
        ThrownEgg egg = new ThrownEgg(level);
        egg.m_7678_(5.0D, 70.0D, 5.0D, 0.0F, 0.0F);
        egg.onHit(new HitResult(egg.m_20182_()));

        List<Chicken> chicks = ModBoot.entities(level, Chicken.class);
        assertTrue(chicks.size() == 3 || chicks.size() == 7, "chicks " + chicks.size());
        chicks.forEach(chick -> assertTrue(chick.m_6162_() && chick.m_20185_() == 5.0D && chick.m_20186_() == 70.0D));
        assertTrue(egg.m_213877_());
    }

    @Test
    void breedingGivesTheRuleBabyCountAndCooldown() {
        ServerLevel level = ModBoot.level();
        ModBoot.set(level, Rules.ANIMAL_BABY_COUNT, 3);
        ModBoot.set(level, Rules.ANIMAL_BREED_COOLDOWN, 100);
        Chicken parent = EntityType.f_20555_.m_20615_(level);
        Chicken partner = EntityType.f_20555_.m_20615_(level);
        parent.m_7678_(1.0D, 64.0D, 2.0D, 0.0F, 0.0F);
        parent.m_27595_(null);
        partner.m_27595_(null);
        parent.m_27563_(level, partner);

        List<Chicken> babies = ModBoot.entities(level, Chicken.class);
        // The parents made by m_20615_ are not in the level's entity list, so the three chickens
        // listed are all new babies.
        assertEquals(3, babies.size());
        babies.forEach(baby -> assertTrue(baby.m_6162_() && baby.m_20185_() == 1.0D && baby.m_20189_() == 2.0D));
        assertEquals(100, parent.m_146764_());
        assertEquals(100, partner.m_146764_());
        assertFalse(parent.m_27593_() || partner.m_27593_());
        // Only one experience orb drops for the whole breeding, not one per baby.
        assertEquals(1, ModBoot.entities(level, ExperienceOrb.class).size());
    }
}
