package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in of the game's dropped item entity. */
public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(null, level);
        this.stack = stack;
        // The game also sets a random motion here.
        m_7678_(x, y, z, 0.0F, 0.0F);
    }

    public ItemStack m_32055_() {
        return stack;
    }
}
