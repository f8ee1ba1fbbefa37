/*
 * Implements a two-block-wide chest that is built only from block state: facing, a
 * SINGLE/LEFT/RIGHT pairing type, and waterlogging. getStateForPlacement picks the new block's
 * type from a matching unpaired neighbour beside it. updateShape then lets that neighbour switch
 * to the opposite half and splits a pair back to SINGLE when the partner changes or goes away.
 * getShape chooses one of twelve precomputed outlines from the type and facing, and the
 * waterlogged flag drives both fluid ticking and the reported fluid.
 */
package com.vallano.arcanid.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ObsidianChestBlock extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<ChestType> TYPE = BlockStateProperties.CHEST_TYPE;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;


    /**
     * Coordinates are in pixels from 0 to 16. A single chest is inset one pixel on every
     * horizontal side and 14 tall, with a 2x4 peg on the face it points toward, here the north
     * face at z 0 to 1.
     */
    private static final VoxelShape SHAPE_SINGLE_NORTH = Shapes.or(
            Block.box(1.0, 0.0, 1.0, 15.0, 14.0, 15.0), // base
            Block.box(7.0, 7.0, 0.0, 9.0, 11.0, 1.0)); // peg

    private static final VoxelShape SHAPE_SINGLE_SOUTH = Shapes.or(
            Block.box(1.0, 0.0, 1.0, 15.0, 14.0, 15.0), // base
            Block.box(7.0, 7.0, 15.0, 9.0, 11.0, 16.0)); // peg

    private static final VoxelShape SHAPE_SINGLE_WEST = Shapes.or(
            Block.box(1.0, 0.0, 1.0, 15.0, 14.0, 15.0), // base
            Block.box(0.0, 7.0, 7.0, 1.0, 11.0, 9.0)); // peg

    private static final VoxelShape SHAPE_SINGLE_EAST = Shapes.or(
            Block.box(1.0, 0.0, 1.0, 15.0, 14.0, 15.0), // base
            Block.box(15.0, 7.0, 7.0, 16.0, 11.0, 9.0)); // peg


    /**
     * Half shapes drop the inset on the side touching the partner, so the two halves meet flush.
     * For LEFT facing north the base runs from x 0, and the peg sits at that shared corner.
     */
    private static final VoxelShape SHAPE_LEFT_NORTH = Shapes.or(
            Block.box(0.0, 0.0, 1.0, 15.0, 14.0, 15.0), // base
            Block.box(0.0, 7.0, 0.0, 1.0, 11.0, 1.0)); // peg

    private static final VoxelShape SHAPE_LEFT_SOUTH = Shapes.or(
            Block.box(1.0, 0.0, 1.0, 16.0, 14.0, 15.0), // base
            Block.box(15.0, 7.0, 15.0, 16.0, 11.0, 16.0)); // peg

    private static final VoxelShape SHAPE_LEFT_WEST = Shapes.or(
            Block.box(1.0, 0.0, 1.0, 15.0, 14.0, 16.0), // base
            Block.box(0.0, 7.0, 15.0, 1.0, 11.0, 16.0)); // peg

    private static final VoxelShape SHAPE_LEFT_EAST = Shapes.or(
            Block.box(1.0, 0.0, 0.0, 15.0, 14.0, 15.0), // base
            Block.box(15.0, 7.0, 0.0, 16.0, 11.0, 1.0)); // peg


    /**
     * RIGHT facing north extends to x 16 instead, mirroring the LEFT shape so the pair covers x 0
     * to 16 across two blocks.
     */
    private static final VoxelShape SHAPE_RIGHT_NORTH = Shapes.or(
            Block.box(1.0, 0.0, 1.0, 16.0, 14.0, 15.0), // base
            Block.box(15.0, 7.0, 0.0, 16.0, 11.0, 1.0)); // peg

    private static final VoxelShape SHAPE_RIGHT_SOUTH = Shapes.or(
            Block.box(0.0, 0.0, 1.0, 15.0, 14.0, 15.0), // base
            Block.box(0.0, 7.0, 15.0, 1.0, 11.0, 16.0)); // peg

    private static final VoxelShape SHAPE_RIGHT_WEST = Shapes.or(
            Block.box(1.0, 0.0, 0.0, 15.0, 14.0, 15.0), // base
            Block.box(0.0, 7.0, 0.0, 1.0, 11.0, 1.0)); // peg

    private static final VoxelShape SHAPE_RIGHT_EAST = Shapes.or(
            Block.box(1.0, 0.0, 1.0, 15.0, 14.0, 16.0), // base
            Block.box(15.0, 7.0, 15.0, 16.0, 11.0, 16.0)); // peg


    public ObsidianChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // These defaults must match properties added in createBlockStateDefinition, or setValue
        // throws for an unknown property.
        this.registerDefaultState(this.defaultBlockState()
                .setValue(FACING, Direction.NORTH)
                .setValue(TYPE, ChestType.SINGLE)
                .setValue(WATERLOGGED, false));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction direction = state.getValue(FACING);
        ChestType type = state.getValue(TYPE);

        // Picks a shape by pairing type, then by facing. FACING only holds the four horizontal
        // directions, so each default branch just falls back to the north shape.
        return switch (type) {
            case SINGLE -> switch (direction) {
                case NORTH -> SHAPE_SINGLE_NORTH;
                case SOUTH -> SHAPE_SINGLE_SOUTH;
                case EAST -> SHAPE_SINGLE_EAST;
                case WEST -> SHAPE_SINGLE_WEST;
                default -> SHAPE_SINGLE_NORTH;
            };
            case LEFT -> switch (direction) {
                case NORTH -> SHAPE_LEFT_NORTH;
                case SOUTH -> SHAPE_LEFT_SOUTH;
                case EAST -> SHAPE_LEFT_EAST;
                case WEST -> SHAPE_LEFT_WEST;
                default -> SHAPE_LEFT_NORTH;
            };
            case RIGHT -> switch (direction) {
                case NORTH -> SHAPE_RIGHT_NORTH;
                case SOUTH -> SHAPE_RIGHT_SOUTH;
                case EAST -> SHAPE_RIGHT_EAST;
                case WEST -> SHAPE_RIGHT_WEST;
                default -> SHAPE_RIGHT_NORTH;
            };
        };
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The chest faces the placing player: a player looking south places a chest whose FACING
        // is north.
        Direction direction = context.getHorizontalDirection().getOpposite();
        FluidState fluidstate = context.getLevel().getFluidState(context.getClickedPos());

        BlockState state = this.defaultBlockState()
                .setValue(FACING, direction)
                .setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);

        BlockPos pos = context.getClickedPos();
        // For FACING north, leftDir is east and rightDir is west.
        Direction leftDir = direction.getClockWise();
        Direction rightDir = direction.getCounterClockWise();

        // Check to the left for an adjacent obsidian chest
        BlockState leftState = context.getLevel().getBlockState(pos.relative(leftDir));
        // The left side is checked first, so if unpaired matching chests sit on both sides, the
        // new block pairs with the left one. It becomes RIGHT, meaning its partner is on leftDir.
        if (leftState.is(this) && leftState.getValue(FACING) == direction && leftState.getValue(TYPE) == ChestType.SINGLE) {
            return state.setValue(TYPE, ChestType.RIGHT);
        }

        // Check to the right for an adjacent obsidian chest
        BlockState rightState = context.getLevel().getBlockState(pos.relative(rightDir));
        // A neighbour must share the facing and still be SINGLE. A chest that is already half of a
        // pair is never claimed.
        if (rightState.is(this) && rightState.getValue(FACING) == direction && rightState.getValue(TYPE) == ChestType.SINGLE) {
            return state.setValue(TYPE, ChestType.LEFT);
        }

        return state;
    }

    @Override
    public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos) {
        if (state.getValue(WATERLOGGED)) {
            // Keeps water in a waterlogged chest flowing outward when neighbours change.
            level.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }

        Direction direction = state.getValue(FACING);
        Direction leftDir = direction.getClockWise();
        Direction rightDir = direction.getCounterClockWise();

        // Connect to or disconnect from a horizontally adjacent chest on block updates
        if (state.getValue(TYPE) == ChestType.SINGLE) {
            // Neighbour on the left side
            if (facing == leftDir && facingState.is(this)
                    && facingState.getValue(FACING) == direction
                    && facingState.getValue(TYPE) == ChestType.LEFT) {
                // Worked pair, both facing north: A stands west of a newly placed B. B sees A as
                // its right neighbour and becomes LEFT. A's update from the east then matches this
                // check, since east is A's leftDir and B is LEFT, so A becomes RIGHT.
                return state.setValue(TYPE, ChestType.RIGHT);
            }
            // Neighbour on the right side
            if (facing == rightDir && facingState.is(this)
                    && facingState.getValue(FACING) == direction
                    && facingState.getValue(TYPE) == ChestType.RIGHT) {
                return state.setValue(TYPE, ChestType.LEFT);
            }
        } else {
            // A LEFT half's partner is on rightDir and a RIGHT half's partner is on leftDir,
            // matching the placement rules above.
            Direction expectedDir = state.getValue(TYPE) == ChestType.LEFT ? rightDir : leftDir;
            if (facing == expectedDir && (!facingState.is(this) || facingState.getValue(FACING) != direction
                    || facingState.getValue(TYPE) == ChestType.SINGLE)) {
                // The pair splits if the partner slot now holds another block, a chest turned
                // another way, or an unpaired chest. Updates from any other side leave the type
                // unchanged.
                return state.setValue(TYPE, ChestType.SINGLE);
            }
        }

        return super.updateShape(state, facing, facingState, level, currentPos, facingPos);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // Reports a non-falling water source while waterlogged, so the block behaves as if it
        // holds still water.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    // Declare the block state properties
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property the constructor and placement set must be listed here, or those setValue
        // calls fail.
        builder.add(FACING, TYPE, WATERLOGGED);
    }
}
