package net.minecraft.world.level.block;

/** Stand-in of the game's mycelium block. */
public class MyceliumBlock extends SpreadingSnowyDirtBlock {
    public MyceliumBlock(Properties properties) {
        super(properties);
    }
}
