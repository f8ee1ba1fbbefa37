/*
 * Checks the jar block entity's four modes. A held jar item catches an entity and keeps it once
 * placed. Using items and a water bucket on a jar fills it, and an empty bucket takes the water
 * back. Contents survive breaking the jar and placing the drop again. The second test checks which
 * entities a jar catches and that catching from a stack splits off one filled jar. The helpers
 * spawn mobs at one spot beside the player and place jars by using the floor below the target.
 */
package com.vallano.arcanid.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.block.entity.JarBlockEntity;
import com.vallano.arcanid.block.entity.JarBlockEntity.Mode;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** The jar holds an item, a liquid or a caught entity, and keeps them when broken and placed again. */
class JarTest {

    @Test
    void catchesFillsEmptiesAndKeepsContentsWhenBroken() {
        ServerLevel level = TestWorld.overworld();
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);
        Entity slime = spawn(level, EntityType.SLIME);

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.JAR.get()));
        // Using the jar item on the slime removes the slime and stores it in the held jar, which
        // keeps it once placed.
        player.interactOn(slime, InteractionHand.MAIN_HAND);
        assertTrue(slime.isRemoved());
        JarBlockEntity slimeJar = place(player, new BlockPos(2, 1, 0));
        assertEquals(Mode.ENTITY, slimeJar.getMode());
        assertEquals("minecraft:slime", slimeJar.getContentId());

        JarBlockEntity jar = placeNew(player, new BlockPos(-2, 1, 0));
        // One glowstone dust goes into the jar, so 5 becomes 4 in the hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GLOWSTONE_DUST, 5));
        TestWorld.use(player, jar.getBlockPos(), Direction.UP);
        assertEquals(Mode.ITEM, jar.getMode());
        assertEquals("minecraft:glowstone_dust", jar.getContentId());
        assertEquals(4, player.getMainHandItem().getCount());

        JarBlockEntity waterJar = placeNew(player, new BlockPos(0, 1, 2));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WATER_BUCKET));
        TestWorld.use(player, waterJar.getBlockPos(), Direction.UP);
        assertEquals(Mode.LIQUID, waterJar.getMode());
        // The liquid content id is the bare name "water", with no namespace.
        assertEquals("water", waterJar.getContentId());
        assertTrue(player.getMainHandItem().is(Items.BUCKET));
        // Using the empty bucket on the filled jar takes the water back and leaves the jar EMPTY.
        TestWorld.use(player, waterJar.getBlockPos(), Direction.UP);
        assertEquals(Mode.EMPTY, waterJar.getMode());
        assertTrue(player.getMainHandItem().is(Items.WATER_BUCKET));

        // Broken, each jar drops itself with its contents; placed again, it holds them.
        for (JarBlockEntity broken : new JarBlockEntity[] {slimeJar, jar}) {
            BlockPos pos = broken.getBlockPos();
            // The content id is read before the block is destroyed, because the block entity then
            // leaves the world.
            String content = broken.getContentId();
            level.destroyBlock(pos, true);
            // The drop is taken as the newest entity in the level's list.
            ItemEntity drop = (ItemEntity) level.getAllEntities().get(level.getAllEntities().size() - 1);
            player.setItemInHand(InteractionHand.MAIN_HAND, drop.getItem());
            JarBlockEntity again = place(player, pos);
            assertEquals(broken.getMode(), again.getMode());
            assertEquals(content, again.getContentId());
        }
    }

    @Test
    void catchesOnlyTaggedEntitiesIntoOneEmptyJarOfTheStack() {
        ServerLevel level = TestWorld.overworld();
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);

        // A stack of 3 is held, so the test can see whether catching splits the stack.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.JAR.get(), 3));
        Entity zombie = spawn(level, EntityType.ZOMBIE);
        player.interactOn(zombie, InteractionHand.MAIN_HAND);
        // The zombie is not caught and the stack keeps all 3 jars.
        assertFalse(zombie.isRemoved());
        assertEquals(3, player.getMainHandItem().getCount());

        // The caught slime goes into one jar, which leaves the stack for the inventory.
        player.interactOn(spawn(level, EntityType.SLIME), InteractionHand.MAIN_HAND);
        // After the catch, the held stack is down to 2 plain jars. The filled jar is a separate
        // stack of 1 in the inventory.
        ItemStack hand = player.getMainHandItem();
        assertEquals(2, hand.getCount());
        assertFalse(hand.has(DataComponents.ENTITY_DATA));
        ItemStack caught = player.getInventory().items.stream().filter(s -> s.has(DataComponents.ENTITY_DATA)).findFirst().orElseThrow();
        assertEquals(1, caught.getCount());

        // A jar already holding something catches nothing more.
        player.setItemInHand(InteractionHand.MAIN_HAND, caught);
        Entity second = spawn(level, EntityType.SLIME);
        player.interactOn(second, InteractionHand.MAIN_HAND);
        assertFalse(second.isRemoved());
    }

    private static Entity spawn(ServerLevel level, EntityType<?> type) {
        Entity entity = type.create(level);
        // The mob is put at x = 1.5, one block east of the player at 0.5.
        entity.moveTo(1.5, 1, 0.5, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Gives the player a single fresh jar before placing it.
     */
    private static JarBlockEntity placeNew(ServerPlayer player, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.JAR.get()));
        return place(player, pos);
    }

    /** Places the held jar at pos by using it on the floor below. */
    private static JarBlockEntity place(ServerPlayer player, BlockPos pos) {
        TestWorld.use(player, pos.below(), Direction.UP);
        return (JarBlockEntity) player.level().getBlockEntity(pos);
    }
}
