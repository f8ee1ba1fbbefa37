/*
 * Builds sentry golems in a test overworld. A golem comes either from a carved pumpkin placed last
 * on a column of two matching stones and a redstone block, or from being created directly. The
 * tests check the golem's variant, position and yaw, and the sentry node blocks it places in its
 * own column. Node power follows the distance to the nearest entity, measured from the golem's
 * top. At exactly 15 away nothing counts, and closer entities give 15 minus the distance, rounded
 * up. Further tests cover the pickaxe threat, the three-hit break with its drops, and an
 * egg-spawned golem's yaw.
 */
package com.vallano.arcanid.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.block.custom.SentryNodeBlock;
import com.vallano.arcanid.entity.custom.SentryGolemEntity;
import com.vallano.arcanid.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The sentry golem. */
class SentryGolemTest {

    @Test
    void pumpkinPlacedLastBuildsGolemThatPowersItsColumn() {
        ServerLevel level = TestWorld.overworld();
        build(level, Blocks.STONE, Blocks.STONE);

        SentryGolemEntity golem = golems(level).get(0);
        assertEquals("stone", golem.getVariant());
        // The golem stands at the centre of the column's bottom block, and all four column blocks
        // are removed.
        assertEquals(new Vec3(0.5, 1, 0.5), golem.position());
        // The player looks south, so the pumpkin faces north: 180 + 90.
        assertEquals(270.0F, golem.getYRot());
        for (int y = 1; y <= 4; y++) {
            assertTrue(level.getBlockState(new BlockPos(0, y, 0)).isAir(), "y=" + y);
        }

        // A zombie 5 blocks east gives 15 − 5 = 10 in each of the three node blocks, and the golem
        // keeps its yaw.
        Zombie zombie = zombie(level, 5.5, 1, 0.5);
        TestWorld.tick(level, 1);
        for (int y = 1; y <= 3; y++) {
            assertEquals(10, level.getBlockState(new BlockPos(0, y, 0)).getValue(SentryNodeBlock.POWER));
        }
        assertEquals(270.0F, golem.getYRot());
        // With the zombie gone and the builder about 17 away, the nodes are removed on the next
        // tick.
        zombie.discard();
        TestWorld.tick(level, 1);
        assertTrue(level.getBlockState(new BlockPos(0, 1, 0)).isAir());
    }

    @Test
    void twoDifferentStonesBuildNothing() {
        ServerLevel level = TestWorld.overworld();
        build(level, Blocks.GRANITE, Blocks.STONE);

        assertTrue(golems(level).isEmpty());
        // Mismatched stones leave the column exactly as placed, listed bottom to top.
        List<Block> column = List.of(Blocks.GRANITE, Blocks.STONE, Blocks.REDSTONE_BLOCK, Blocks.CARVED_PUMPKIN);
        for (int y = 1; y <= 4; y++) {
            assertTrue(level.getBlockState(new BlockPos(0, y, 0)).is(column.get(y - 1)));
        }
    }

    @Test
    void nodePowerFollowsNearestEntityDistance() {
        ServerLevel level = TestWorld.overworld();
        SentryGolemEntity golem = golem(level);
        level.setBlock(new BlockPos(0, 3, 0), Blocks.DIORITE.defaultBlockState(), 3);
        // 9 across x and 12 across z from the golem at (0.5, 0.5) makes exactly 15.
        Zombie zombie = zombie(level, 9.5, 1, 12.5);
        TestWorld.tick(level, 1);
        // Exactly 15 away counts as nobody.
        assertTrue(level.getBlockState(new BlockPos(0, 1, 0)).isAir());
        assertFalse(golem.isActive());

        // 15 - 12.6 = 2.4, rounded up.
        zombie.setPos(8.06, 1, 10.58);
        TestWorld.tick(level, 1);
        assertEquals(3, level.getBlockState(new BlockPos(0, 1, 0)).getValue(SentryNodeBlock.POWER));
        // Nodes fill air only, so with diorite at y 3 just y 1 and y 2 carry the power.
        assertEquals(3, level.getBlockState(new BlockPos(0, 2, 0)).getValue(SentryNodeBlock.POWER));
        // A solid block in the column is not replaced.
        assertTrue(level.getBlockState(new BlockPos(0, 3, 0)).is(Blocks.DIORITE));

        // Height counts from the golem's top (y 3.5): 3 across and 3.5 up is 4.61 away.
        zombie.discard();
        level.setBlock(new BlockPos(3, 6, 0), Blocks.STONE.defaultBlockState(), 3);
        zombie(level, 3.5, 7, 0.5);
        TestWorld.tick(level, 1);
        // 15 − 4.61 = 10.39, rounded up to 11.
        assertEquals(11, level.getBlockState(new BlockPos(0, 1, 0)).getValue(SentryNodeBlock.POWER));
    }

    @Test
    void pickaxeThreatensAndThreeQuickHitsBreakIt() {
        ServerLevel level = TestWorld.overworld();
        SentryGolemEntity golem = golem(level);
        // With this variant, the break below must drop two deepslate.
        golem.setVariant("deepslate");
        ServerPlayer player = TestWorld.player(level, 3.5, 1, 0.5);
        TestWorld.tick(level, 1);
        // A player 3 away with an empty hand does not threaten the golem; the same player holding
        // a pickaxe does from the next tick.
        assertFalse(golem.isThreatened());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_PICKAXE));
        TestWorld.tick(level, 1);
        assertTrue(golem.isThreatened());

        player.attack(golem);
        TestWorld.tick(level, 1);
        // The first two hits are wiped out by the 30-tick wait. After it, pickaxe hits count while
        // the empty-hand hit between them neither counts nor resets. So after two counted hits
        // health is unchanged at 100, and the next pickaxe hit breaks the golem.
        player.attack(golem);
        // 30 ticks after the last hit the count starts again.
        TestWorld.tick(level, 30);
        player.attack(golem);
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.attack(golem);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_PICKAXE));
        player.attack(golem);
        assertFalse(golem.isRemoved());
        assertEquals(100.0F, golem.getHealth());

        player.attack(golem);
        assertTrue(golem.isRemoved());
        assertTrue(level.getBlockState(new BlockPos(0, 1, 0)).isAir());
        List<String> drops = level.getAllEntities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).getItem()).map(s -> s.getCount() + " " + s.getItem()).toList();
        // Drops are compared in the order getAllEntities lists them: the redstone block, the
        // pumpkin, then two blocks of the variant's stone.
        assertEquals(List.of("1 " + Items.REDSTONE_BLOCK, "1 " + Items.CARVED_PUMPKIN, "2 " + Items.DEEPSLATE), drops);
    }

    @Test
    void eggSpawnedGolemSnapsTowardNearestPlayer() {
        ServerLevel level = TestWorld.overworld();
        // The golem lands at (0.5, 1, 0.5), so the player is 3 east and 4 south of it.
        ServerPlayer player = TestWorld.player(level, 3.5, 1, 4.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SENTRY_GOLEM_SPAWN_EGG.get()));
        TestWorld.use(player, new BlockPos(0, 0, 0), Direction.UP);
        SentryGolemEntity golem = golems(level).get(0);
        // The player is mostly to the south (+Z), which yaw 0 looks to.
        assertEquals(0.0F, golem.getYRot());
        TestWorld.tick(level, 5);
        assertEquals(0.0F, golem.getYRot());
    }

    /** Stacks the column and has a player place the carved pumpkin on it last, through its item. */
    private static void build(ServerLevel level, Block lower, Block upper) {
        level.setBlock(new BlockPos(0, 1, 0), lower.defaultBlockState(), 3);
        level.setBlock(new BlockPos(0, 2, 0), upper.defaultBlockState(), 3);
        level.setBlock(new BlockPos(0, 3, 0), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        // Far enough (about 17 blocks) that the player does not power the nodes itself.
        ServerPlayer player = TestWorld.player(level, 12.5, 1, 12.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.CARVED_PUMPKIN));
        // Using the pumpkin on top of the redstone block places it at y 4, which completes the
        // column.
        TestWorld.use(player, new BlockPos(0, 3, 0), Direction.UP);
    }

    private static SentryGolemEntity golem(ServerLevel level) {
        SentryGolemEntity golem = ModEntities.SENTRY_GOLEM.get().create(level);
        golem.moveTo(0.5, 1, 0.5, 0.0F, 0.0F);
        level.addFreshEntity(golem);
        return golem;
    }

    private static Zombie zombie(ServerLevel level, double x, double y, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.moveTo(x, y, z, 0.0F, 0.0F);
        level.addFreshEntity(zombie);
        return zombie;
    }

    private static List<SentryGolemEntity> golems(ServerLevel level) {
        return level.getAllEntities().stream().filter(e -> e instanceof SentryGolemEntity).map(e -> (SentryGolemEntity) e).toList();
    }
}
