package net.minecraft.world.level.storage.loot;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

/** Stand-in of the game's loot table: a fixed list of stacks. */
public class LootTable {
    public static final LootTable f_79105_ = new LootTable(List.of());
    private final List<ItemStack> stacks;

    public LootTable(List<ItemStack> stacks) {
        this.stacks = stacks;
    }

    // Hands a fresh copy of each stack to the consumer.
    public void m_79148_(LootContext context, Consumer<ItemStack> output) {
        stacks.forEach(stack -> output.accept(new ItemStack(stack.m_41720_(), stack.m_41613_())));
    }
}
