/*
 * Places every arcanid block whose path names the edrafit, worlit or kriocyt family by using its
 * item on a grid of floor spots. For each one it checks that the placed block is that registry
 * entry and that its class fits the path suffix. The final count pins the family size, so a
 * missing or extra registration fails.
 */
package com.vallano.arcanid.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.vallano.arcanid.TestWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;

import org.junit.jupiter.api.Test;

/** The building block items of the edrafit, worlit and kriocyt families place their blocks. */
class BuildingBlocksTest {

    @Test
    void everyFamilyItemPlacesItsBlock() {
        ServerLevel level = TestWorld.overworld();
        // The player stands north of the grid, whose rows run from z = -6 to z = 3, so no
        // placement lands on them.
        ServerPlayer player = TestWorld.player(level, 0.5, 1, -11.5);
        int placed = 0;
        for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet()) {
            // Both tests must pass: the id is in the arcanid namespace and its path contains one
            // of the three family names.
            if (!id.getNamespace().equals("arcanid") || !id.getPath().matches(".*(edrafit|worlit|kriocyt).*")) {
                continue;
            }
            // The counter gives a 7-wide grid with 3 blocks between spots, so no two placed blocks
            // touch. For example, the ninth match (placed = 8) goes at x = 1*3-9 = -6 and z =
            // 1*3-6 = -3.
            BlockPos floor = new BlockPos(placed % 7 * 3 - 9, 0, placed / 7 * 3 - 6);
            // The item is looked up under the block's own id, so each family block is expected to
            // have an item of the same id.
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.get(id)));
            TestWorld.use(player, floor, Direction.UP);
            // The use hits the floor's top face, so the block lands one above it.
            Block block = level.getBlockState(floor.above()).getBlock();
            assertEquals(BuiltInRegistries.BLOCK.get(id), block, id.toString());
            // The shape kind must match the name, or a family member was wired to the wrong class.
            if (id.getPath().endsWith("_slab")) assertInstanceOf(SlabBlock.class, block, id.toString());
            if (id.getPath().endsWith("_stairs")) assertInstanceOf(StairBlock.class, block, id.toString());
            if (id.getPath().endsWith("_wall")) assertInstanceOf(WallBlock.class, block, id.toString());
            // Only matching ids advance the counter, and it drives both the grid spot and the
            // final count.
            placed++;
        }
        // edrafit 10 (4 base, 4 brick, polished, chiseled), worlit 10 (4, 4, chiseled, smooth), kriocyt 8 (4, 4).
        assertEquals(28, placed);
    }
}
