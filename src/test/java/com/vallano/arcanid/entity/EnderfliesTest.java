/*
 * Uses the ender flies spawn egg on a floor block from a player's hand and counts the flies
 * entities in the level. In the overworld the egg spawns flies and is used up. A jar then used on
 * the flies removes them and stores their entity data on the jar stack. In a fresh End the egg
 * spawns nothing and stays in hand until the dragon fight is marked as killed.
 */
package com.vallano.arcanid.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.block.ModBlocks;
import com.vallano.arcanid.entity.custom.EnderfliesEntity;
import com.vallano.arcanid.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** Ender flies come from their egg, in the End only once the dragon was killed. */
class EnderfliesTest {

    @Test
    void eggSpawnsFliesThatAJarCatches() {
        ServerLevel level = TestWorld.overworld();
        ServerPlayer player = eggIn(level);
        // The hand is empty afterwards because the single egg was spent on the spawn.
        TestWorld.tick(level, 20);
        EnderfliesEntity flies = (EnderfliesEntity) level.getAllEntities().stream().filter(e -> e instanceof EnderfliesEntity).findFirst().orElseThrow();
        assertTrue(player.getMainHandItem().isEmpty());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.JAR.get()));
        player.interactOn(flies, InteractionHand.MAIN_HAND);
        assertTrue(flies.isRemoved());
        // The jar stack carries the caught entity's saved tag, whose id is the entity type's id.
        assertEquals("arcanid:ender_flies", player.getMainHandItem().get(DataComponents.ENTITY_DATA).copyTag().getString("id"));
    }

    @Test
    void endSpawnsFliesOnlyOnceTheDragonWasKilled() {
        // An End level made with seed 42 and given a floor by TestWorld.floored, so the egg has a
        // block to be used on.
        ServerLevel end = TestWorld.floored(ServerLevel.create(42L, Level.END));
        ServerPlayer player = eggIn(end);
        assertEquals(0, flies(end));
        // The egg is still in hand because nothing was spawned.
        assertEquals(1, player.getMainHandItem().getCount());

        end.getDragonFight().setDragonKilled(true);
        // The same egg, used on the same block, now spawns exactly one group of flies.
        TestWorld.use(player, new BlockPos(2, 0, 2), Direction.UP);
        assertEquals(1, flies(end));
    }

    /** A player who has just used an ender flies egg on the floor. */
    private static ServerPlayer eggIn(ServerLevel level) {
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ENDER_FLIES_SPAWN_EGG.get()));
        TestWorld.use(player, new BlockPos(2, 0, 2), Direction.UP);
        return player;
    }

    private static long flies(ServerLevel level) {
        return level.getAllEntities().stream().filter(e -> e instanceof EnderfliesEntity).count();
    }
}
