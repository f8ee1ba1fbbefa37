// Stand-in for Minecraft's SkullBlock: a floor skull in 16 rotations.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;

public class SkullBlock extends Block {
    public static final IntegerProperty ROTATION = BlockStateProperties.ROTATION_16;
    public SkullBlock(Type type, Properties props) { super(props); }
    /**
     * The type is dropped, unlike the game, which keeps it for rendering.
     */
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(ROTATION); }
    @Override protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return box(4, 0, 4, 12, 8, 12); }
    @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) { return defaultBlockState().setValue(ROTATION, Math.round((ctx.getRotation() + 180) / 22.5F) & 15); }
    public interface Type {}
    public enum Types implements Type { SKELETON, PLAYER }
}
