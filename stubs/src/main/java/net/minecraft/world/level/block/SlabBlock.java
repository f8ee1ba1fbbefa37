// Stand-in for Minecraft's SlabBlock: a plain full block (no type or half shape: nothing reads them).
package net.minecraft.world.level.block;

public class SlabBlock extends Block {
    public SlabBlock(Properties props) { super(props); }
}
