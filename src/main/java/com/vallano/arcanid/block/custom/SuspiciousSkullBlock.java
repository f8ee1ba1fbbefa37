package com.vallano.arcanid.block.custom;

import com.vallano.arcanid.block.entity.ModBlockEntities;
import com.vallano.arcanid.block.entity.SuspiciousSkullBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A skull on the floor that is really a hidden Carapace Usurper. ROTATION is the usurper's yaw in
 * 16 steps of 22.5 degrees; its block entity wakes the usurper when a player comes close.
 */
public class SuspiciousSkullBlock extends Block implements EntityBlock {
    public static final IntegerProperty ROTATION = BlockStateProperties.ROTATION_16;

    // The size of a vanilla floor skull: 8x8x8 px, centred.
    private static final VoxelShape SHAPE = Block.box(4.0, 0.0, 4.0, 12.0, 8.0, 12.0);

    public SuspiciousSkullBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.defaultBlockState().setValue(ROTATION, 0));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // SuspiciousSkullBER draws the skull (or the copied head); the block has no model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Same rounding as the usurper's hide goal, so a placed skull wakes facing the way the
        // placer looked.
        return this.defaultBlockState().setValue(ROTATION, Math.round(context.getRotation() * 16.0F / 360.0F) & 15);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SuspiciousSkullBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server spawns the usurper, so the client gets no ticker.
        if (level.isClientSide() || type != ModBlockEntities.SUSPICIOUS_SKULL_BE.get()) return null;
        return (BlockEntityTicker<T>) (BlockEntityTicker<SuspiciousSkullBlockEntity>) SuspiciousSkullBlockEntity::tick;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ROTATION);
    }
}
