/*
 * Checks the world rules on fresh ModBoot levels: farmland trampling, grass and mycelium
 * spreading, natural spawn caps, the per-player spawn check and the spawner settings. Each test
 * changes rules on its own level. It then calls the block, calculator or spawning method directly
 * and reads the result back from the level's blocks and entities.
 */
package com.welririx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welririx.rules.Rules;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LocalMobCapCalculator;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.SpreadingSnowyDirtBlock;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

import org.junit.jupiter.api.Test;

class WorldTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @Test
    void farmlandIsTrampledOnlyWhileItsRuleIsOn() {
        for (boolean breaks : new boolean[] {true, false}) {
            ServerLevel level = ModBoot.level();
            // Each rule value gets a new level. With the rule on, the farmland turns to dirt; with
            // it off, the farmland stays. Either way the mob takes the same fall damage and ends
            // at 18 health.
            ModBoot.set(level, Rules.FARMLAND_BREAKS, breaks);
            level.m_46597_(POS, Blocks.f_50093_.m_49966_());
            Mob mob = new Mob(null, level);
            ((FarmBlock) Blocks.f_50093_).fallOn(level, level.m_8055_(POS), POS, mob, 5.0F);
            assertEquals(breaks, level.m_8055_(POS).m_60713_(Blocks.f_50493_));
            assertEquals(18.0F, mob.m_21223_());
        }
    }

    // Ticks the block at POS beside a dirt block, and tells whether it spread onto the dirt.
    private static boolean spreads(ServerLevel level, Block block) {
        BlockPos dirt = POS.m_7918_(1, 0, 0);
        level.m_46597_(POS, block.m_49966_());
        level.m_46597_(dirt, Blocks.f_50493_.m_49966_());
        ((SpreadingSnowyDirtBlock) block).randomTick(block.m_49966_(), level, POS, level.f_46441_);
        return level.m_8055_(dirt).m_60713_(block);
    }

    @Test
    void grassAndMyceliumSpreadOnlyWhileTheirOwnRuleIsOn() {
        ServerLevel level = ModBoot.level();
        ModBoot.set(level, Rules.GRASS_SPREADS, false);
        assertFalse(spreads(level, Blocks.f_50440_));
        assertTrue(spreads(level, Blocks.f_50195_));
        ModBoot.set(level, Rules.GRASS_SPREADS, true);
        ModBoot.set(level, Rules.MYCELIUM_SPREADS, false);
        assertTrue(spreads(level, Blocks.f_50440_));
        assertFalse(spreads(level, Blocks.f_50195_));
    }

    // Runs three spawn passes over one chunk, with the spawnable chunks of one player or more, and
    // counts the mobs of the category.
    private static int spawned(ServerLevel level, MobCategory category, boolean friendly, boolean hostile, int players) {
        // The state's chunk count is 289 per player, and the test expects the cap to scale with
        // it: a monster cap of 1 allows 1 monster with one player and 2 with two.
        NaturalSpawner.SpawnState state = new NaturalSpawner.SpawnState(289 * players);
        // The test expects one mob per pass, so the default cap of 70 shows up as 3 mobs, and only
        // a cap below 3 lowers the count.
        for (int i = 0; i < 3; i++) {
            NaturalSpawner.spawnForChunk(level, new LevelChunk(new ChunkPos(0, 0)), state, friendly, hostile, false);
        }
        // Mobs are counted by category across the whole level, so each call needs a new level to
        // count only its own passes.
        return (int) ModBoot.entities(level, Mob.class).stream().filter(mob -> mob.m_6095_().m_20674_() == category).count();
    }

    @Test
    void chunkSpawnsStopAtTheRuleCapAndFollowTheFlags() {
        assertEquals(3, spawned(ModBoot.level(), MobCategory.MONSTER, false, true, 1));
        ServerLevel level = ModBoot.level();
        ModBoot.set(level, Rules.MOB_CAP_MONSTER, 1);
        assertEquals(1, spawned(level, MobCategory.MONSTER, false, true, 1));
        ServerLevel twoPlayers = ModBoot.level();
        ModBoot.set(twoPlayers, Rules.MOB_CAP_MONSTER, 1);
        assertEquals(2, spawned(twoPlayers, MobCategory.MONSTER, false, true, 2));
        // With friendly spawning on and hostile off, no monsters appear, yet three ambient mobs
        // still do.
        assertEquals(0, spawned(ModBoot.level(), MobCategory.MONSTER, true, false, 1));
        assertEquals(3, spawned(ModBoot.level(), MobCategory.AMBIENT, true, false, 1));
    }

    @Test
    void playerMobCountIsCheckedAgainstTheRuleCap() {
        ServerLevel level = ModBoot.level();
        ChunkPos chunk = new ChunkPos(0, 0);
        LocalMobCapCalculator calculator = new LocalMobCapCalculator(level);
        // With no player near the chunk, the calculator refuses a spawn.
        assertFalse(calculator.canSpawn(MobCategory.MONSTER, chunk));
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(8.0D, 64.0D, 8.0D, 0.0F, 0.0F);
        level.m_7967_(player);
        // The player at x 8 and z 8 is in chunk (0, 0), since 8 >> 4 is 0. After two monsters are
        // counted against that chunk, a cap of 2 refuses and a cap of 3 allows, which shows the
        // cap is read when canSpawn runs.
        calculator.m_186512_(chunk, MobCategory.MONSTER);
        calculator.m_186512_(chunk, MobCategory.MONSTER);
        ModBoot.set(level, Rules.MOB_CAP_MONSTER, 2);
        assertFalse(calculator.canSpawn(MobCategory.MONSTER, chunk));
        ModBoot.set(level, Rules.MOB_CAP_MONSTER, 3);
        assertTrue(calculator.canSpawn(MobCategory.MONSTER, chunk));
    }

    @Test
    void spawnerTakesTheRuleValuesBeforeItTicks() {
        ServerLevel level = ModBoot.level();
        ModBoot.set(level, Rules.SPAWNER_MIN_DELAY, 11);
        ModBoot.set(level, Rules.SPAWNER_MAX_DELAY, 22);
        ModBoot.set(level, Rules.SPAWNER_DELAY, 33);
        ModBoot.set(level, Rules.SPAWNER_COUNT, 44);
        ModBoot.set(level, Rules.SPAWNER_RANGE, 55);
        ModBoot.set(level, Rules.SPAWNER_REQUIRED_PLAYER_RANGE, 66);
        ModBoot.set(level, Rules.SPAWNER_MAX_NEARBY, 77);
        SpawnerBlockEntity spawnerEntity = new SpawnerBlockEntity();
        // The first tick copies every spawner rule into the spawner and already counts the delay
        // of 33 down once, so the delay reads 32.
        SpawnerBlockEntity.m_155761_(level, POS, null, spawnerEntity);

        BaseSpawner spawner = spawnerEntity.m_59801_();
        assertEquals(11, spawner.f_45447_);
        assertEquals(22, spawner.f_45448_);
        assertEquals(32, spawner.f_45442_);
        assertEquals(44, spawner.f_45449_);
        assertEquals(55, spawner.f_45453_);
        assertEquals(66, spawner.f_45452_);
        assertEquals(77, spawner.f_45451_);

        // The first wait counts down to a spawn, and the next wait lies between the min and max.
        for (int i = 0; i < 33; i++) {
            SpawnerBlockEntity.m_155761_(level, POS, null, spawnerEntity);
        }
        assertTrue(spawner.f_45442_ >= 11 && spawner.f_45442_ < 22, "delay " + spawner.f_45442_);
    }
}
