/*
 * Checks the mob and block drop multipliers by dropping loot on fresh levels and counting the item
 * entities left there. kill swaps the chicken's loot table for one that yields a single egg and
 * records every context it is rolled with. A test can then count the rolls and inspect the player
 * parameter.
 */
package com.welririx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welririx.rules.Rules;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.junit.jupiter.api.Test;

class DropTest {
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in each
     * test. It only grows within one test.
     */
    private final List<LootContext> contexts = new ArrayList<>();

    // Kills a chicken whose loot table is one egg, and gives the item entities it dropped.
    private List<ItemEntity> kill(int multiplier, boolean byPlayer) {
        ServerLevel level = ModBoot.level();
        ModBoot.set(level, Rules.MOB_MULTIPLIER, multiplier);
        Chicken chicken = EntityType.f_20555_.m_20615_(level);
        // The anonymous table replaces whatever table the chicken's id maps to; its override only
        // records the context, then rolls as usual.
        level.m_7654_().m_129898_().tables.put(chicken.m_5743_(), new LootTable(List.of(new ItemStack(Items.f_42521_))) {
            @Override
            public void m_79148_(LootContext context, Consumer<ItemStack> output) {
                contexts.add(context);
                super.m_79148_(context, output);
            }
        });
        ServerPlayer player = new ServerPlayer(level);
        // The chicken is given the player through m_6598_ and a player-dealt damage source in both
        // cases, so only the byPlayer flag decides whether the context holds the player, as the
        // second test shows.
        chicken.m_6598_(player);
        chicken.dropFromLootTable(new DamageSource(player, player), byPlayer);
        return ModBoot.entities(level, ItemEntity.class);
    }

    @Test
    void mobLootIsRolledAsOftenAsTheMultiplierGives() {
        // Each roll of the one-egg table leaves one item entity: 300 gives 3, 0 gives none, and
        // 150 gives 1 with a chance of a second.
        assertEquals(3, kill(300, true).size());
        assertEquals(0, kill(0, true).size());
        int rolls = kill(150, true).size();
        assertTrue(rolls == 1 || rolls == 2, "rolls " + rolls);
    }

    @Test
    void lootContextHoldsThePlayerOnlyForAPlayerKill() {
        kill(100, true);
        assertTrue(contexts.get(0).m_78953_(LootContextParams.f_81456_) instanceof ServerPlayer);
        contexts.clear();
        kill(100, false);
        // The second kill passes byPlayer false, so its context must lack the player even though
        // the player dealt the damage.
        assertNull(contexts.get(0).m_78953_(LootContextParams.f_81456_));
    }

    // Breaks the block on a level with the block drop rule, and gives the item entities it dropped.
    private static List<ItemEntity> breakBlock(Block block, int multiplier) {
        ServerLevel level = ModBoot.level();
        ModBoot.set(level, Rules.BLOCK_MULTIPLIER, multiplier);
        block.dropResources(block.m_49966_(), level, new BlockPos(0, 64, 0), null, null, null);
        return ModBoot.entities(level, ItemEntity.class);
    }

    @Test
    void blockDropsArePoppedAsOftenAsTheMultiplierGives() {
        Block block = new Block(new BlockBehaviour.Properties());
        List<ItemEntity> drops = breakBlock(block, 200);
        assertEquals(2, drops.size());
        drops.forEach(drop -> assertSame(block.m_5456_(), drop.m_32055_().m_41720_()));
        assertEquals(0, breakBlock(block, 0).size());
        // A block built with noLootTable drops nothing, even at 200.
        assertEquals(0, breakBlock(new Block(new BlockBehaviour.Properties().noLootTable()), 200).size());
    }
}
