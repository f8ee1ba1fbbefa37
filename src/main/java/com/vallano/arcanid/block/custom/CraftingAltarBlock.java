package com.vallano.arcanid.block.custom;

import com.vallano.arcanid.block.entity.CraftingAltarBlockEntity;
import com.vallano.arcanid.block.entity.ModBlockEntities;
import com.vallano.arcanid.client.ClientHooks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The altar in the middle of a 7x7 ritual layer. Its block entity scans the structure; this block
 * only creates and ticks it and opens the recipe screen.
 */
public class CraftingAltarBlock extends Block implements EntityBlock {

    public CraftingAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CraftingAltarBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticks on both sides: tick() itself keeps the client to its display counter and leaves
        // the scan and the ritual to the server.
        return type == ModBlockEntities.CRAFTING_ALTAR_BE.get()
                ? (BlockEntityTicker<T>) (BlockEntityTicker<CraftingAltarBlockEntity>) CraftingAltarBlockEntity::tick
                : null;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // This also runs for a held item the block ignores, so the hand is checked here.
        if (!player.getMainHandItem().isEmpty()) return InteractionResult.PASS;

        // The screen exists only on the client. ClientHooks is loaded only when this line runs,
        // which never happens on a dedicated server.
        if (level.isClientSide() && level.getBlockEntity(pos) instanceof CraftingAltarBlockEntity altar) {
            ClientHooks.openAltarScreen(pos, altar);
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
