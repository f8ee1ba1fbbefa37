// Stand-in for Minecraft's StairBlock: a plain full block (no facing, half or shape: nothing reads them).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class StairBlock extends Block {
    public StairBlock(BlockState baseState, Properties props) { super(props); }
}
