/*
 * Spawns a picasso bug, has a player 2 blocks to its west hit it, and then ticks the level one
 * tick at a time. A leap is detected from the bug's movement in a single tick: a rise of exactly
 * 0.55 together with about 1.2 horizontally away from the player. One test puts a stone wall at x
 * 7 for the fleeing bug to climb. The other uses a wide floor and checks how far the bug flees,
 * and that a hit during the leap cooldown gives no leap.
 */
package com.vallano.arcanid.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.entity.custom.PicassoBugEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The picasso bug climbs walls, leaps away when hurt and keeps its distance. */
class PicassoBugTest {

    @Test
    void hurtBugLeapsAwayAndClimbsTheWallItRunsInto() {
        ServerLevel level = TestWorld.overworld();
        // A wall 6 high and 25 wide on the side away from the player at x −1.5, so the bug's
        // flight heads into it.
        for (int z = -12; z <= 12; z++) {
            for (int y = 1; y <= 6; y++) {
                level.setBlock(new BlockPos(7, y, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        PicassoBugEntity bug = bug(level);
        ServerPlayer player = TestWorld.player(level, -1.5, 1, 0.5);
        TestWorld.tick(level, 5);
        player.attack(bug);

        assertEquals(1, leaps(level, bug, player, 20));
        boolean climbed = false;
        for (int i = 0; i < 60 && !climbed; i++) {
            TestWorld.tick(level, 1);
            // Climbing counts only when the bug's climbing flag is set, its position is climbable
            // and it is above y 2, more than a block over the floor.
            climbed = bug.isClimbing() && bug.onClimbable() && bug.getY() > 2.0;
        }
        assertTrue(climbed, "bug at " + bug.position());
    }

    @Test
    void bugKeepsItsDistanceAndWaitsOutItsLeapCooldown() {
        // This level is made directly with seed 42 rather than through TestWorld.overworld, and it
        // gets its own 81 by 61 stone floor.
        ServerLevel level = ServerLevel.create(42L, Level.OVERWORLD);
        for (int x = -40; x <= 40; x++) {
            for (int z = -30; z <= 30; z++) {
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        PicassoBugEntity bug = bug(level);
        ServerPlayer player = TestWorld.player(level, -1.5, 1, 0.5);
        TestWorld.tick(level, 5);
        player.attack(bug);
        // Within 300 ticks there is exactly one leap, after which the bug keeps more than 14
        // blocks between itself and the player.
        assertEquals(1, leaps(level, bug, player, 300));
        assertTrue(bug.distanceTo(player) > 14.0F, "distance " + bug.distanceTo(player));

        // Goals run every other tick: the 200-tick flee ends near game tick 400, the 140-tick
        // cooldown near 700. A hit in between finds the cooldown still running.
        TestWorld.tick(level, 150);
        player.attack(bug);
        assertEquals(0, leaps(level, bug, player, 150));
        TestWorld.tick(level, 150);
        player.attack(bug);
        assertEquals(1, leaps(level, bug, player, 20));
    }

    private static PicassoBugEntity bug(ServerLevel level) {
        PicassoBugEntity bug = ModEntities.PICASSO_BUG.get().create(level);
        bug.moveTo(0.5, 1, 0.5, 0, 0);
        level.addFreshEntity(bug);
        return bug;
    }

    /** Ticks the level and counts the ticks in which the bug rose 0.55 and moved about 1.2 away from the player. */
    private static int leaps(ServerLevel level, PicassoBugEntity bug, Player from, int ticks) {
        int leaps = 0;
        for (int i = 0; i < ticks; i++) {
            TestWorld.tick(level, 1);
            // The away direction uses the bug's previous position and drops y, so only horizontal
            // movement along it is measured.
            Vec3 away = new Vec3(bug.xo - from.getX(), 0, bug.zo - from.getZ()).normalize();
            double along = (bug.getX() - bug.xo) * away.x + (bug.getZ() - bug.zo) * away.z;
            // For example, a step from (0.5, 1, 0.5) to (1.7, 1.55, 0.5) with the player at x −1.5
            // gives along = 1.2 and a rise of 0.55, which counts as one leap.
            if (Math.abs(bug.getY() - bug.yo - 0.55) < 1.0E-6 && Math.abs(along - 1.2) < 0.1) {
                leaps++;
            }
        }
        return leaps;
    }
}
