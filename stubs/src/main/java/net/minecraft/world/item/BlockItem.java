// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.level.*;

public class BlockItem extends Item {
    private final Block block;

    // The game fills BY_BLOCK on registration.
    public BlockItem(Block block, Properties props) { super(props); this.block = block; BY_BLOCK.put(block, this); }

    public Block getBlock() { return block; }
    @Override public InteractionResult useOn(UseOnContext ctx) { return place(new BlockPlaceContext(ctx)); }

    public InteractionResult place(BlockPlaceContext ctx) {
        BlockState state = ctx.canPlace() ? getPlacementState(ctx) : null;
        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();
        if (state == null || !level.setBlock(pos, state, 11)) return InteractionResult.FAIL;
        ItemStack stack = ctx.getItemInHand();
        BlockState placed = level.getBlockState(pos);
        placed.getBlock().setPlacedBy(level, pos, placed, ctx.getPlayer(), stack);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity != null) blockEntity.applyComponentsFromItemStack(stack);
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, placed, ctx.getPlayer()));
        stack.consume(1, ctx.getPlayer());
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    protected BlockState getPlacementState(BlockPlaceContext ctx) {
        BlockState state = getBlock().getStateForPlacement(ctx);
        return state != null && canPlace(ctx, state) ? state : null;
    }

    protected boolean canPlace(BlockPlaceContext ctx, BlockState state) { return state.canSurvive(ctx.getLevel(), ctx.getClickedPos()); }
    @Override public String getDescriptionId() { return getBlock().getDescriptionId(); }
}
