// Stand-in for Minecraft's ComposterBlock: a compost LEVEL from 0 to 8.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class ComposterBlock extends Block {
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_COMPOSTER;
    public ComposterBlock(Properties props) { super(props); }
    /**
     * Unlike the game's composter, using it does nothing.
     */
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LEVEL); }
}
