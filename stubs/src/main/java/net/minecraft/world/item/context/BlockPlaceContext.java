// Stand-in for Minecraft's BlockPlaceContext: in the clicked block if replaceable, else beside it.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
    protected boolean replaceClicked = true;
    public BlockPlaceContext(UseOnContext ctx) {
        super(ctx.getLevel(), ctx.getPlayer(), ctx.getHand(), ctx.getItemInHand(), ctx.getHitResult());
        replaceClicked = getLevel().getBlockState(super.getClickedPos()).canBeReplaced(this);
    }
    @Override public BlockPos getClickedPos() { return replaceClicked ? super.getClickedPos() : super.getClickedPos().relative(getClickedFace()); }
    public boolean canPlace() { return replaceClicked || getLevel().getBlockState(getClickedPos()).canBeReplaced(this); }
    /**
     * When not replacing the clicked block, the game moves the clicked face's opposite to the
     * front, but this stub doesn't.
     */
    public Direction[] getNearestLookingDirections() { return Direction.orderedByNearest(getPlayer()); }
}
