// Stand-in for Minecraft's StandingAndWallBlockItem: places a floor or a wall block.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block wallBlock;
    private final Direction attachmentDirection;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties props, Direction attachmentDirection) {
        super(block, props);
        this.wallBlock = wallBlock;
        this.attachmentDirection = attachmentDirection;
        BY_BLOCK.put(wallBlock, this);
    }

    @Override protected BlockState getPlacementState(BlockPlaceContext ctx) {
        Direction face = ctx.getClickedFace();
        BlockState wall = face.getAxis() != attachmentDirection.getAxis() ? wallBlock.getStateForPlacement(ctx) : null;
        return wall != null && canPlace(ctx, wall) ? wall : face != attachmentDirection ? super.getPlacementState(ctx) : null;
    }
}
