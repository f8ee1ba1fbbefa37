// Stand-in for Minecraft's WallBlock: a plain full block (no posts or connections).
package net.minecraft.world.level.block;

public class WallBlock extends Block {
    public WallBlock(Properties props) { super(props); }
}
