package net.minecraft.world.level.block.entity;

/** Stand-in of the game's block entity: data kept at a block. */
public class BlockEntity {
}
