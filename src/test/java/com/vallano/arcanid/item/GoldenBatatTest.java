/*
 * Checks that eating a golden batat at full hunger gives Dimensional Vision that is still present
 * 2000 ticks later, and that waking from sleep removes it.
 */
package com.vallano.arcanid.item;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.effect.ModMobEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The golden batat's endless Dimensional Vision, ended by waking up. */
class GoldenBatatTest {

    @Test
    void eatenAtFullHungerGivesEndlessVisionUntilWaking() {
        ServerLevel level = TestWorld.overworld();
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.GOLDEN_BATAT.get()));

        // The player starts with full hunger, so only alwaysEdible lets the eating start.
        player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND);
        assertTrue(player.isUsingItem());
        // Forty ticks finish eating and use up the single batat.
        TestWorld.tick(level, 40);
        assertTrue(player.getMainHandItem().isEmpty());
        // The effect is still there 2000 ticks after eating.
        TestWorld.tick(level, 2000);
        assertTrue(player.hasEffect(ModMobEffects.DIMENSIONAL_VISION));

        // Sleeping in place and then waking ends the effect.
        player.startSleeping(new BlockPos(0, 1, 0));
        player.stopSleepInBed(false, true);
        assertFalse(player.hasEffect(ModMobEffects.DIMENSIONAL_VISION));
    }
}
