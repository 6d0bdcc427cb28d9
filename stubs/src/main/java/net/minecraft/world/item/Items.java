package net.minecraft.world.item;

/** Stand-in of the game's item list: the items the mod names. */
public class Items {
    public static final Item f_42521_ = new Item();
}
