/*
 * Uses one stack of two extinguished torches twice: first on a floor's top face, where it places
 * the standing block, then on a stone block's north face, where it places the wall variant facing
 * north. The empty hand at the end shows that each placement took one item.
 */
package com.vallano.arcanid.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** The extinguished torch item places a standing torch on a floor and a wall torch on a wall side. */
class ExtinguishedTorchTest {

    @Test
    void itemPlacesAStandingTorchOnAFloorAndAWallTorchFacingOut() {
        ServerLevel level = TestWorld.overworld();
        // The player stands north of both targets, at z = -2.5.
        ServerPlayer player = TestWorld.player(level, 0.5, 1, -2.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.EXTINGUISHED_TORCH.get(), 2));
        TestWorld.use(player, new BlockPos(0, 0, 0), Direction.UP);
        assertEquals(ModBlocks.EXTINGUISHED_TORCH.get(), level.getBlockState(new BlockPos(0, 1, 0)).getBlock());

        // The player looks south at the north side of a wall block.
        BlockPos wall = new BlockPos(3, 1, 3);
        level.setBlock(wall, Blocks.STONE.defaultBlockState(), 3);
        TestWorld.use(player, wall, Direction.NORTH);
        // The torch goes into the block on the clicked side of the wall, one step north of it.
        BlockState torch = level.getBlockState(wall.relative(Direction.NORTH));
        assertEquals(ModBlocks.EXTINGUISHED_WALL_TORCH.get(), torch.getBlock());
        // FACING points away from the wall, toward the side that was clicked.
        assertEquals(Direction.NORTH, torch.getValue(WallTorchBlock.FACING));
        // The two placements used up both torches.
        assertEquals(0, player.getMainHandItem().getCount());
    }
}
