/*
 * Checks that loading the mod registers its event bus under Mineconfigured.MOD_ID and registers
 * its rules with their defaults. It also checks that a rule changed on one level leaves the other
 * levels unchanged.
 */
package com.welririx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welririx.rules.Rules;

import dev.architectury.platform.forge.EventBuses;

import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

class BootTest {
    @Test
    void loadedModRegistersItsRulesWithDefaultsPerLevel() {
        ServerLevel level = ModBoot.level();
        assertTrue(EventBuses.getModEventBus(Mineconfigured.MOD_ID).isPresent());
        assertEquals(16, level.m_46469_().m_46215_(Rules.BAMBOO_GROWTH_HEIGHT));
        assertEquals(100, level.m_46469_().m_46215_(Rules.BLOCK_MULTIPLIER));
        assertTrue(level.m_46469_().m_46207_(Rules.GRASS_SPREADS));

        ModBoot.set(level, Rules.MOB_CAP_MONSTER, 12);
        assertEquals(12, level.m_46469_().m_46215_(Rules.MOB_CAP_MONSTER));
        // A level made afterwards still reads the default 70, which shows that rule values belong
        // to each level.
        assertEquals(70, ModBoot.level().m_46469_().m_46215_(Rules.MOB_CAP_MONSTER));
    }
}
