package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

/** Stand-in of the game's item. */
public class Item implements ItemLike {
    @Override
    public Item m_5456_() {
        return this;
    }
}
