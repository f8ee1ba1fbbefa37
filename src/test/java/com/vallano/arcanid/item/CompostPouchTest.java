/*
 * Checks that the compost pouch takes compost from a composter on a plain use and pours it back on
 * a sneaking use, and how it shows its level. Each call to use builds a fresh level with a
 * composter at the given level, gives the player a pouch at the given level and uses it on the
 * composter's top face. The level and player fields are reassigned by every use call, so
 * assertLevels and any direct use that follows act on the latest setup.
 */
package com.vallano.arcanid.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.component.ModDataComponents;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;

import org.junit.jupiter.api.Test;

/** The compost pouch moves compost between itself and a composter, and shows its level. */
class CompostPouchTest {
    /**
     * The composter sits one block above the origin.
     */
    private static final BlockPos COMPOSTER = new BlockPos(0, 1, 0);

    private ServerLevel level;
    private ServerPlayer player;

    /** Sets the composter and the pouch to the given levels, uses the pouch on it and returns what was done. */
    private InteractionResult use(int composter, int pouch, boolean sneaking) {
        level = TestWorld.overworld();
        level.setBlock(COMPOSTER, Blocks.COMPOSTER.defaultBlockState().setValue(ComposterBlock.LEVEL, composter), 3);
        // The player stands 2 blocks south of the composter.
        player = TestWorld.player(level, 0.5, 1, 2.5);
        ItemStack stack = new ItemStack(ModItems.COMPOST_POUCH.get());
        stack.set(ModDataComponents.COMPOST_LEVEL.get(), pouch);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.setShiftKeyDown(sneaking);
        return TestWorld.use(player, COMPOSTER, Direction.UP);
    }

    private void assertLevels(int composter, int pouch) {
        assertEquals(composter, level.getBlockState(COMPOSTER).getValue(ComposterBlock.LEVEL));
        assertEquals(pouch, player.getMainHandItem().get(ModDataComponents.COMPOST_LEVEL.get()));
    }

    @Test
    void takesFromAFullComposterAndSneakingPoursBack() {
        // From a full composter at level 8, one pouch unit lowers the composter by two, from 8 to
        // 6, and the fill sound is played first.
        assertEquals(InteractionResult.SUCCESS, use(8, 0, false));
        assertLevels(6, 1);
        assertEquals(SoundEvents.COMPOSTER_FILL, level.playedSounds.get(0).sound());

        // Sneaking pours one unit back, from 6 and 1 to 7 and 0.
        player.setShiftKeyDown(true);
        TestWorld.use(player, COMPOSTER, Direction.UP);
        assertLevels(7, 0);
    }

    @Test
    void movesOnlyWithinItsLimits() {
        // Below full, taking costs a single composter level, from 5 and 3 to 4 and 4.
        use(5, 3, false);
        assertLevels(4, 4);
        // Pouring stops below 8, a full pouch takes nothing, an empty one pours nothing, an empty composter gives nothing.
        assertEquals(InteractionResult.PASS, use(7, 3, true));
        assertLevels(7, 3);
        assertEquals(InteractionResult.PASS, use(5, 8, false));
        assertLevels(5, 8);
        assertEquals(InteractionResult.PASS, use(3, 0, true));
        assertLevels(3, 0);
        assertEquals(InteractionResult.PASS, use(0, 2, false));
        assertLevels(0, 2);
    }

    @Test
    void showsItsLevelInTooltipBarAndFillLevel() {
        Item pouch = ModItems.COMPOST_POUCH.get();
        // Gives the expected fill property for each level 0 to 8: 0 when empty, 1 for 1 to 4, 2
        // for 5 to 7 and 3 when full.
        float[] fill = {0, 1, 1, 1, 1, 2, 2, 2, 3};
        for (int n = 0; n <= 8; n++) {
            ItemStack stack = new ItemStack(pouch);
            stack.set(ModDataComponents.COMPOST_LEVEL.get(), n);
            // The second tooltip line reads the level out of 8, for example 3/8.
            assertEquals(n + "/8", stack.getTooltipLines(Item.TooltipContext.of(null), null, TooltipFlag.NORMAL).get(1).getString());
            assertEquals(n > 0, pouch.isBarVisible(stack));
            // The bar width is 13n/8 rounded, so n = 3 gives 4.875 and a width of 5, and n = 8
            // gives a full 13.
            assertEquals(Math.round(13 * n / 8.0), pouch.getBarWidth(stack));
            // The bar colour stays the same at every level.
            assertEquals(9498256, pouch.getBarColor(stack));
            // The raw value: the game's call() clamps it to 0..1.
            var property = ItemProperties.getProperty(stack, ResourceLocation.fromNamespaceAndPath("arcanid", "fill_level"));
            assertEquals(fill[n], property.unclampedCall(stack, null, null, 0), "fill_level of " + n);
        }
    }
}
