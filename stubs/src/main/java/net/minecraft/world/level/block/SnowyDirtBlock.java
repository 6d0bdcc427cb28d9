package net.minecraft.world.level.block;

/** Stand-in of the game's dirt-like block that can carry snow. */
public class SnowyDirtBlock extends Block {
    public SnowyDirtBlock(Properties properties) {
        super(properties);
    }
}
