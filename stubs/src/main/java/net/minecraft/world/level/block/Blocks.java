package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/** Stand-in of the game's block list: the blocks the mod names or grows on. */
public class Blocks {
    /**
     * The game's air has its own class; here it is plain.
     */
    public static final Block f_50016_ = new Block(new Properties().noLootTable());
    public static final Block f_50493_ = new Block(new Properties());
    public static final Block f_50440_ = new GrassBlock(new Properties());
    public static final Block f_50195_ = new MyceliumBlock(new Properties());
    public static final Block f_50093_ = new FarmBlock(new Properties());
    public static final Block f_50128_ = new CactusBlock(new Properties());
    public static final Block f_50130_ = new SugarCaneBlock(new Properties());
    public static final Block f_50571_ = new BambooStalkBlock(new Properties());
}
