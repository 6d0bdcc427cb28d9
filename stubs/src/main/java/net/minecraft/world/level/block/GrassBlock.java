package net.minecraft.world.level.block;

/** Stand-in of the game's grass block. */
public class GrassBlock extends SpreadingSnowyDirtBlock {
    public GrassBlock(Properties properties) {
        super(properties);
    }
}
