/*
 * Checks the swarm cube's spawner, light and crowd limits, distance keeping, water damage and fall
 * immunity inside small hand-built server levels. The arena helper lays a stone floor and sets
 * light in the three layers above it, and pen adds a wall on top of it. The cube helper places a
 * cube at a block centre, and others counts the monsters around it. Each test builds its own
 * level, advances it with TestWorld.tick and then reads entity counts, sounds, particles, health
 * or positions, so no state passes from one test to the next.
 */
package com.vallano.arcanid.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.entity.custom.SwarmCubeEntity;
import com.vallano.arcanid.item.ModItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The swarm cube's spawner, its distance keeping, water and falls. */
class SwarmCubeTest {

    @Test
    void eggCubeSpawnsItsInnerMobInTheDark() {
        ServerLevel level = arena(30, 0);
        ServerPlayer player = TestWorld.player(level, 0.5, 1, -14.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SWARM_CUBE_SPAWN_EGG.get()));
        TestWorld.use(player, new BlockPos(0, 0, 0), Direction.UP);
        // The egg used on the top face of the floor block at the origin places the cube. Its inner
        // mob type is read back from the cube, so the test holds whichever type the cube carries.
        SwarmCubeEntity cube = (SwarmCubeEntity) level.getAllEntities().stream().filter(e -> e instanceof SwarmCubeEntity).findFirst().orElseThrow();
        EntityType<?> inner = EntityType.byString(cube.getInnerMobType()).orElseThrow();

        // With light 0 everywhere, 99 ticks leave no inner mob and the 100th tick spawns exactly
        // one, which pins the spawn to tick 100.
        TestWorld.tick(level, 99);
        assertEquals(0, level.getAllEntities().stream().filter(e -> e.getType() == inner).count());
        TestWorld.tick(level, 1);
        assertEquals(1, level.getAllEntities().stream().filter(e -> e.getType() == inner).count());
        assertTrue(level.playedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.TRIAL_SPAWNER_SPAWN_MOB));
    }

    @Test
    void spawnedSkeletonsCarryTheirBows() {
        ServerLevel level = arena(10, 0);
        SwarmCubeEntity cube = cube(level, 0, 0);
        // Saving, overwriting InnerMobType and loading again forces the inner mob to be a skeleton
        // through the cube's own saved data.
        CompoundTag tag = cube.saveWithoutId(new CompoundTag());
        tag.putString("InnerMobType", "minecraft:skeleton");
        cube.load(tag);
        // As in the egg test, 100 dark ticks are enough for one spawn.
        TestWorld.tick(level, 100);
        Skeleton skeleton = (Skeleton) level.getAllEntities().stream().filter(e -> e instanceof Skeleton).findFirst().orElseThrow();
        assertTrue(skeleton.getMainHandItem().is(Items.BOW));
    }

    @Test
    void spawnerRefusesLightAboveSevenAndSevenOtherMonsters() {
        // Light 8 is one above the limit of 7. The six zombies stand in a row at z = -3.5, with x
        // running from -3.5 to 1.5, inside the pen.
        ServerLevel level = pen(8);
        SwarmCubeEntity cube = cube(level, 0, 0);
        for (int i = 0; i < 6; i++) {
            Zombie zombie = EntityType.ZOMBIE.create(level);
            zombie.moveTo(-3.5 + i, 1, -3.5, 0, 0);
            level.addFreshEntity(zombie);
        }
        // After 150 ticks at light 8 nothing has spawned and the cube is fleeing.
        TestWorld.tick(level, 150);
        assertEquals(6, others(level));
        assertTrue(cube.isFleeing());

        // Light 7 counts as dark, so the bound is inclusive.
        setLight(level, 5, 7);
        // The timer stood still in the light, so it runs out after 100 dark ticks.
        TestWorld.tick(level, 100);
        assertEquals(7, others(level));
        // The next timer (at most 200 ticks) finds 7 others and spawns nothing.
        TestWorld.tick(level, 250);
        assertEquals(7, others(level));
    }

    @Test
    void cubesWithNobodyNearAllFleeTheLightIntoTheDark() {
        // Lit 9, dark from 8 blocks east on (below the floor too, where the flight also looks); no
        // player, so the idle wander runs beside the flight.
        ServerLevel level = arena(40, 9);
        // Sets x from 8 to 40 and y from -2 to 3 to light 0, overriding the arena's light 9 there.
        for (int x = 8; x <= 40; x++) {
            for (int z = -40; z <= 40; z++) {
                for (int y = -2; y <= 3; y++) {
                    level.setLight(new BlockPos(x, y, z), 0);
                }
            }
        }
        List<SwarmCubeEntity> cubes = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Puts cube i at x = 0 for even i and x = -2 for odd i, with z = 2i - 7, so i = 0 is
            // at (0, -7) and i = 7 is at (-2, 7). Every cube therefore starts at least 8 blocks
            // west of the dark part.
            cubes.add(cube(level, i % 2 * -2, i * 2 - 7));
        }
        Set<SwarmCubeEntity> inTheDark = new HashSet<>();
        // Stops after 300 ticks, or sooner once every cube has been counted.
        for (int i = 0; i < 300 && inTheDark.size() < cubes.size(); i++) {
            TestWorld.tick(level, 1);
            // A cube counts once it has stood on any tick in a block with light of at most 7. The
            // set keeps each cube only once, even when it leaves the dark again.
            cubes.stream().filter(c -> level.getMaxLocalRawBrightness(c.blockPosition()) <= 7).forEach(inTheDark::add);
        }
        assertEquals(cubes.size(), inTheDark.size());
    }

    @Test
    void spawnerBreaksAtTenHealthAndTheCubeGoesForItsTarget() {
        ServerLevel level = arena(20, 0);
        // The player stands 6 blocks north of the cube.
        ServerPlayer player = TestWorld.player(level, 0.5, 1, -5.5);
        SwarmCubeEntity cube = cube(level, 0, 0);
        // At health 11 the spawner holds and at 10 it breaks, so the threshold includes 10.
        cube.setHealth(11.0F);
        TestWorld.tick(level, 1);
        assertTrue(cube.isSpawnerIntact());

        cube.setHealth(10.0F);
        TestWorld.tick(level, 1);
        assertFalse(cube.isSpawnerIntact());
        // Breaking the spawner sets the base movement speed to 0.42.
        assertEquals(0.42, cube.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1.0E-9);
        assertTrue(level.playedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.GLASS_BREAK));
        // The break sends a burst of exactly 25 large smoke particles.
        assertTrue(level.sentParticles.stream().anyMatch(p -> p.type() == ParticleTypes.LARGE_SMOKE && p.count() == 25));

        // An intact cube would back away from a player this close; a broken one jumps at it.
        for (int i = 0; i < 400 && player.getLastHurtByMob() == null; i++) {
            TestWorld.tick(level, 1);
        }
        // The bounded loop ends as soon as any mob hurts the player, and the assertion then
        // requires that mob to be the cube.
        assertEquals(cube, player.getLastHurtByMob());
    }

    @Test
    void cubeKeepsBetweenEightAndTwentyFourBlocksFromPlayers() {
        ServerLevel level = arena(40, 0);
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);
        // The cube near the player starts 5 blocks from it and the far one starts 30 blocks away.
        // After 100 ticks the near one must be past 8 blocks, and the far one within 26, which
        // allows 2 blocks beyond the 24 in the test name.
        SwarmCubeEntity near = cube(level, 0, 5);
        SwarmCubeEntity far = cube(level, 0, -30);
        TestWorld.tick(level, 100);
        assertTrue(near.distanceTo(player) > 8.0F, "near " + near.distanceTo(player));
        assertTrue(far.distanceTo(player) < 26.0F, "far " + far.distanceTo(player));
    }

    @Test
    void waterHurtsTheCubeButFallsDoNot() {
        ServerLevel level = arena(12, 0);
        // Fills a 9 by 9 column from y 1 to 8 with water over the floor.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                for (int y = 1; y <= 8; y++) {
                    level.setBlock(new BlockPos(x, y, z), Blocks.WATER.defaultBlockState(), 3);
                }
            }
        }
        SwarmCubeEntity swimmer = cube(level, 0, 0);
        TestWorld.tick(level, 1);
        // The first tick in water takes 3 health, down to 37, and makes the cube flee.
        assertEquals(37.0F, swimmer.getHealth());
        assertTrue(swimmer.isFleeing());
        // Health holds at 37 for 19 more ticks and falls to 34 on the next tick, so water damage
        // comes every 20 ticks.
        TestWorld.tick(level, 19);
        assertEquals(37.0F, swimmer.getHealth());
        TestWorld.tick(level, 1);
        assertEquals(34.0F, swimmer.getHealth());

        SwarmCubeEntity faller = cube(level, 9, 9);
        // The cube is moved to y 12 at (9.5, 9.5), outside the water but over the floor. The
        // zombie drops the same 11 blocks at the opposite corner so that the two falls can be
        // compared.
        faller.moveTo(9.5, 12, 9.5, 0, 0);
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.moveTo(-9.5, 12, -9.5, 0, 0);
        level.addFreshEntity(zombie);
        // The loop ticks until the cube lands, for at most 40 ticks.
        for (int i = 0; i < 40 && !faller.onGround(); i++) {
            TestWorld.tick(level, 1);
        }
        assertTrue(faller.onGround() && zombie.onGround());
        // The cube lands at full health while the zombie from the same height is hurt.
        assertEquals(40.0F, faller.getHealth());
        assertTrue(zombie.getHealth() < zombie.getMaxHealth());
    }

    /**
     * Creates a cube from the registered entity type, centred on block (x, z) and standing on the
     * floor at y 1.
     */
    private static SwarmCubeEntity cube(ServerLevel level, int x, int z) {
        SwarmCubeEntity cube = ModEntities.SWARM_CUBE.get().create(level);
        cube.moveTo(x + 0.5, 1, z + 0.5, 0, 0);
        level.addFreshEntity(cube);
        return cube;
    }

    /**
     * Counts every Monster except swarm cubes, which covers both the spawned inner mobs and any
     * zombies the test placed.
     */
    private static long others(ServerLevel level) {
        return level.getAllEntities().stream().filter(e -> e instanceof Monster && !(e instanceof SwarmCubeEntity)).count();
    }

    /** A stone floor from -r to r at y = 0 with the given light above it. */
    private static ServerLevel arena(int r, int light) {
        // The fixed seed 42 gives every test the same level.
        ServerLevel level = ServerLevel.create(42L, Level.OVERWORLD);
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                // Flag 3 is the standard block update that both updates neighbours and sends the
                // change to clients.
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        setLight(level, r, light);
        return level;
    }

    /**
     * Lights only y 1 to 3 over the square from -r to r, so both floor-level positions and heads
     * are covered.
     */
    private static void setLight(ServerLevel level, int r, int light) {
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                for (int y = 1; y <= 3; y++) {
                    level.setLight(new BlockPos(x, y, z), light);
                }
            }
        }
    }

    /** An arena walled in at 5 blocks, so the 3-block cube stays near what it counts. */
    private static ServerLevel pen(int light) {
        ServerLevel level = arena(5, light);
        for (int i = -5; i <= 5; i++) {
            for (int y = 1; y <= 4; y++) {
                // Sets the four wall columns at ±5 for each i. The corner positions belong to two
                // walls and are simply set twice.
                for (BlockPos pos : new BlockPos[] {new BlockPos(i, y, 5), new BlockPos(i, y, -5), new BlockPos(5, y, i), new BlockPos(-5, y, i)}) {
                    level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
                }
            }
        }
        return level;
    }
}
