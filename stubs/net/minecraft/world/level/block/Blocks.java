// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (the blocks this project names).
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air");
    public static final Block f_50069_ = new Block("stone");
    public static final Block f_50322_ = new Block("anvil");
    public static final Block f_50618_ = new Block("barrel");
}
