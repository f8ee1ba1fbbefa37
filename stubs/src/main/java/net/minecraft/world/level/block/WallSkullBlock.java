// Stand-in for Minecraft's WallSkullBlock: a skull on a wall, FACING away from it.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class WallSkullBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public WallSkullBlock(SkullBlock.Type type, Properties props) { super(props); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }
    @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The block behind is not checked here; the game skips directions where that block is
        // replaceable.
        for (Direction d : ctx.getNearestLookingDirections()) if (d.getAxis().isHorizontal()) return defaultBlockState().setValue(FACING, d.getOpposite());
        return null;
    }
}
