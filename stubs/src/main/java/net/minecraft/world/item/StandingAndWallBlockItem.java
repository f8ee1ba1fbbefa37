// Stand-in for Minecraft's StandingAndWallBlockItem: places a floor or a wall block.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block wallBlock;
    private final Direction attachment;
    public StandingAndWallBlockItem(Block block, Block wall, Properties props, Direction attachment) { super(block, props); wallBlock = wall; this.attachment = attachment; BY_BLOCK.put(wall, this); }

    /**
     * Only the clicked face decides here, while the game tries directions in the player's
     * nearest-looking order.
     */
    @Override protected BlockState getPlacementState(BlockPlaceContext c) {
        var face = c.getClickedFace();
        var wall = face.getAxis() != attachment.getAxis() ? wallBlock.getStateForPlacement(c) : null;
        return wall != null && canPlace(c, wall) ? wall : face != attachment ? super.getPlacementState(c) : null;
    }
}
