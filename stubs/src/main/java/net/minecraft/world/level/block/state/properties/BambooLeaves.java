package net.minecraft.world.level.block.state.properties;

/** Stand-in of the game's bamboo leaf sizes. */
public enum BambooLeaves {
    NONE, SMALL, LARGE
}
