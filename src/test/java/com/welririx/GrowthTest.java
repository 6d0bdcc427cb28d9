/*
 * Checks that cactus, sugar cane and bamboo columns grow to their rule heights. A test plants one
 * block, random-ticks the top of the column 3000 times, and then measures the unbroken run of that
 * block upward from BOTTOM.
 */
package com.welririx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welririx.rules.Rules;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.BambooStalkBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BambooLeaves;

import org.junit.jupiter.api.Test;

class GrowthTest {
    private static final BlockPos BOTTOM = new BlockPos(0, 64, 0);

    // Plants one block, random-ticks the column's top block again and again, and gives its height.
    private static int grow(ServerLevel level, Block block) {
        level.m_46597_(BOTTOM, block.m_49966_());
        for (int i = 0; i < 3000; i++) {
            // The top is found again on every pass, because each growth raises the column by one
            // block.
            BlockPos top = BOTTOM.m_7918_(0, height(level, block) - 1, 0);
            block.m_213898_(level.m_8055_(top), level, top, level.f_46441_);
        }
        return height(level, block);
    }

    private static int height(ServerLevel level, Block block) {
        int height = 0;
        while (level.m_8055_(BOTTOM.m_7918_(0, height, 0)).m_60713_(block)) height++;
        return height;
    }

    // A column grows to the rule's height, and to vanilla's 3 with the default.
    private static void assertGrowsTo(Block block, GameRules.Key<GameRules.IntegerValue> rule, int height) {
        ServerLevel level = ModBoot.level();
        ModBoot.set(level, rule, height);
        assertEquals(height, grow(level, block));
        assertEquals(3, grow(ModBoot.level(), block));
    }

    @Test
    void cactusGrowsToItsRuleHeight() {
        assertGrowsTo(Blocks.f_50128_, Rules.CACTUS_GROWTH_HEIGHT, 5);
    }

    @Test
    void sugarCaneGrowsToItsRuleHeight() {
        assertGrowsTo(Blocks.f_50130_, Rules.SUGARCANE_GROWTH_HEIGHT, 2);
    }

    @Test
    void bambooGrowsPastVanillaUpToItsRuleAndMovesItsLeavesUp() {
        ServerLevel level = ModBoot.level();
        ModBoot.set(level, Rules.BAMBOO_GROWTH_HEIGHT, 30);
        int height = grow(level, Blocks.f_50571_);
        // Bamboo's height is accepted anywhere above the old 16 and up to the rule's 30. Its top
        // block must carry large leaves and its bottom block none.
        assertTrue(height > 16 && height <= 30, "height " + height);
        assertEquals(BambooLeaves.LARGE, level.m_8055_(BOTTOM.m_7918_(0, height - 1, 0)).m_61143_(BambooStalkBlock.f_260716_));
        assertEquals(BambooLeaves.NONE, level.m_8055_(BOTTOM).m_61143_(BambooStalkBlock.f_260716_));

        for (int i = 0; i < 5; i++) {
            ServerLevel low = ModBoot.level();
            ModBoot.set(low, Rules.BAMBOO_GROWTH_HEIGHT, 4);
            assertTrue(grow(low, Blocks.f_50571_) <= 4);
        }
    }
}
