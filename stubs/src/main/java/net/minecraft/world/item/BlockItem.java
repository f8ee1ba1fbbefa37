// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.level.*;

public class BlockItem extends Item {
    private final Block block;

    // The game fills BY_BLOCK on registration.
    public BlockItem(Block block, Properties props) { super(props); this.block = block; BY_BLOCK.put(block, this); }
    public Block getBlock() { return block; }
    @Override public InteractionResult useOn(UseOnContext c) { return place(new BlockPlaceContext(c)); }

    public InteractionResult place(BlockPlaceContext c) {
        BlockState state = c.canPlace() ? getPlacementState(c) : null;
        var level = c.getLevel(); var pos = c.getClickedPos(); var player = c.getPlayer();
        if (state == null || !level.setBlock(pos, state, 11)) return InteractionResult.FAIL;
        var stack = c.getItemInHand();
        state = level.getBlockState(pos);
        state.getBlock().setPlacedBy(level, pos, state, player, stack);
        var blockEntity = level.getBlockEntity(pos);
        if (blockEntity != null) blockEntity.applyComponentsFromItemStack(stack);
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, player));
        stack.consume(1, player);
        // No place sound, game event or advancement trigger is produced here, unlike the game.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    protected BlockState getPlacementState(BlockPlaceContext c) { var state = block.getStateForPlacement(c); return state != null && canPlace(c, state) ? state : null; }
    /**
     * Only survival is checked here, while the game also refuses states that would collide with
     * entities.
     */
    protected boolean canPlace(BlockPlaceContext c, BlockState state) { return state.canSurvive(c.getLevel(), c.getClickedPos()); }
    @Override public String getDescriptionId() { return block.getDescriptionId(); }
}
