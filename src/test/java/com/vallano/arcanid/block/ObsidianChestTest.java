/*
 * Places obsidian chests through a player standing south of them to test facing, pairing with a
 * neighbour, unpairing on break and waterlogging. The helper uses the floor's top face and returns
 * the state one block above. A separate test checks the block's shape for each horizontal facing
 * and chest type.
 */
package com.vallano.arcanid.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.block.custom.ObsidianChestBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.junit.jupiter.api.Test;

/** The obsidian chest's facing, pairing, unpairing, waterlogging and shapes. */
class ObsidianChestTest {

    private static BlockState place(ServerLevel level, ServerPlayer player, BlockPos floor) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.OBSIDIAN_CHEST.get()));
        TestWorld.use(player, floor, Direction.UP);
        return level.getBlockState(floor.above());
    }

    @Test
    void placedChestsFaceThePlayerPairAndUnpair() {
        ServerLevel level = TestWorld.overworld();
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 5.5);
        player.setYRot(180.0F); // looking north
        BlockPos first = new BlockPos(0, 1, 0);
        BlockPos second = new BlockPos(1, 1, 0);
        // A player looking north places a chest facing SOUTH, toward the player. A lone chest is
        // SINGLE and dry.
        assertEquals(Direction.SOUTH, place(level, player, first.below()).getValue(ObsidianChestBlock.FACING));
        assertEquals(ChestType.SINGLE, level.getBlockState(first).getValue(ObsidianChestBlock.TYPE));
        assertEquals(false, level.getBlockState(first).getValue(ObsidianChestBlock.WATERLOGGED));

        // Facing south, east is counter-clockwise: the west half (partner to its east) is LEFT, the east half RIGHT.
        assertEquals(ChestType.RIGHT, place(level, player, second.below()).getValue(ObsidianChestBlock.TYPE));
        assertEquals(ChestType.LEFT, level.getBlockState(first).getValue(ObsidianChestBlock.TYPE));

        // Breaking one half returns the other half to SINGLE.
        level.destroyBlock(second, true);
        assertTrue(level.getBlockState(second).isAir());
        assertEquals(ChestType.SINGLE, level.getBlockState(first).getValue(ObsidianChestBlock.TYPE));
    }

    @Test
    void onlyASingleNeighbourWithTheSameFacingPairsAndStillWaterLogsIt() {
        ServerLevel level = TestWorld.overworld();
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 5.5);
        player.setYRot(180.0F);
        place(level, player, new BlockPos(0, 0, 0));
        place(level, player, new BlockPos(1, 0, 0));
        // A third chest beside a paired one stays single, and the pair is kept.
        assertEquals(ChestType.SINGLE, place(level, player, new BlockPos(2, 0, 0)).getValue(ObsidianChestBlock.TYPE));
        assertEquals(ChestType.RIGHT, level.getBlockState(new BlockPos(1, 1, 0)).getValue(ObsidianChestBlock.TYPE));

        player.setYRot(90.0F); // looking west, so the chest faces east
        // Water is placed first, so the chest is set into water.
        level.setBlock(new BlockPos(-1, 1, 0), Blocks.WATER.defaultBlockState(), 3);
        // This chest lands at (-1, 1, 0), west of the south-facing chest at (0, 1, 0). Their
        // facings differ, so neither chest pairs and the old LEFT half keeps its partner.
        BlockState wet = place(level, player, new BlockPos(-1, 0, 0));
        assertEquals(Direction.EAST, wet.getValue(ObsidianChestBlock.FACING));
        assertEquals(ChestType.SINGLE, wet.getValue(ObsidianChestBlock.TYPE));
        assertEquals(ChestType.LEFT, level.getBlockState(new BlockPos(0, 1, 0)).getValue(ObsidianChestBlock.TYPE));
        assertTrue(wet.getValue(ObsidianChestBlock.WATERLOGGED));
        assertEquals(Fluids.WATER, level.getFluidState(new BlockPos(-1, 1, 0)).getType());
    }

    @Test
    void shapeHasItsPegOnTheFrontAndReachesThePartnerSide() {
        ObsidianChestBlock chest = ModBlocks.OBSIDIAN_CHEST.get();
        // The loops cover 4 facings times 3 chest types, which is 12 states.
        for (Direction facing : Direction.Plane.HORIZONTAL) {
            for (ChestType type : ChestType.values()) {
                BlockState state = chest.defaultBlockState().setValue(ObsidianChestBlock.FACING, facing).setValue(ObsidianChestBlock.TYPE, type);
                // The shape is expected as two boxes: the base first and the peg second.
                List<AABB> boxes = chest.getShape(state, null, BlockPos.ZERO, CollisionContext.empty()).toAabbs();
                AABB base = boxes.get(0);
                AABB peg = boxes.get(1);
                String where = facing + " " + type;
                // The base's top is at 14/16 of the block.
                assertEquals(14.0 / 16, base.maxY, where);
                // Only the peg touches the front face, and the base touches neither the front nor
                // the back.
                assertTrue(reaches(peg, facing) && !reaches(base, facing) && !reaches(base, facing.getOpposite()), where);
                // The class comment: a LEFT half's partner is counter-clockwise of FACING, a RIGHT half's clockwise.
                Direction partner = type == ChestType.LEFT ? facing.getCounterClockWise() : facing.getClockWise();
                // A paired half's base and peg both touch the partner side. A SINGLE chest,
                // checked against the clockwise side, must not have both touch it.
                assertEquals(type != ChestType.SINGLE, reaches(base, partner) && reaches(peg, partner), where);
                // No base touches the side away from its partner. For SINGLE this is the
                // counter-clockwise side.
                assertTrue(!reaches(base, partner.getOpposite()), where);
            }
        }
    }

    /** Whether the box touches the block's side in that direction. */
    private static boolean reaches(AABB box, Direction side) {
        // Compares the box edge to exactly 0 or 1. The default branch covers NORTH, and the
        // vertical directions are never passed in.
        return switch (side) {
            case EAST -> box.maxX == 1.0;
            case WEST -> box.minX == 0.0;
            case SOUTH -> box.maxZ == 1.0;
            default -> box.minZ == 0.0;
        };
    }
}
