// Stand-in for Minecraft's WallBlock: a wall post (no connections).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public class WallBlock extends Block {
    private static final VoxelShape POST = Block.box(4, 0, 4, 12, 16, 12);

    public WallBlock(BlockBehaviour.Properties properties) { super(properties); }
    @Override protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return POST; }
}
