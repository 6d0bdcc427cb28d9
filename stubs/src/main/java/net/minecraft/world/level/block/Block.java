package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in of the game's block: its default state, its item and its drops. */
public class Block extends BlockBehaviour implements ItemLike {
    private final Item item = new Item();
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected final void m_49959_(BlockState state) {
        defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public Item m_5456_() {
        return item;
    }

    // A block drops itself, unless it has no loot.
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        Block block = state.m_60734_();
        return block.properties.hasLoot ? List.of(new ItemStack(block)) : List.of();
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        level.m_7967_(new ItemEntity(level, pos.x() + 0.5D, pos.y() + 0.5D, pos.z() + 0.5D, stack));
    }

    // The game's fall onto a block: fall damage to the entity.
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        entity.m_142535_(fallDistance, 1.0F, entity.m_269291_().m_268989_());
    }

    // The game's drop of a broken block: each of its drops popped once.
    public void dropResources(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Player player, ItemStack tool) {
        m_49874_(state, level, pos, blockEntity, player, tool).forEach(stack -> m_49840_(level, pos, stack));
    }
}
