/*
 * Drives the carapace usurper and its suspicious skull in a test overworld by placing blocks,
 * spawning players and usurpers, and ticking the level. The tests then check the skull block, the
 * spawned entities and their state. A skull wakes into a usurper only on checks at game times that
 * are multiples of 10, and only with a survival player close by and fewer than ten usurpers in the
 * level. An idle usurper hides as a skull that keeps its copied head. The helpers spawn a usurper
 * at y 1, list every usurper, and read the saved waking flag or a synched flag by reflection.
 */
package com.vallano.arcanid.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.block.ModBlocks;
import com.vallano.arcanid.block.custom.SuspiciousSkullBlock;
import com.vallano.arcanid.block.entity.SuspiciousSkullBlockEntity;
import com.vallano.arcanid.entity.custom.CarapaceUsurperEntity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The carapace usurper and its suspicious skull. */
class CarapaceUsurperTest {
    /**
     * The floor is at y 0, so SKULL.below() is the block whose top face the placement clicks.
     */
    private static final BlockPos SKULL = new BlockPos(0, 1, 0);

    @Test
    void placedSkullWakesIntoUsurperNearSurvivalPlayer() {
        ServerLevel level = TestWorld.overworld();
        ServerPlayer player = TestWorld.player(level, 2.5, 1, 0.5);
        // A yaw of 90 gives the placed skull rotation 4, and 4 × 22.5 = 90 is the yaw the usurper
        // wakes with below.
        player.setYRot(90.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.SUSPICIOUS_SKULL.get()));
        TestWorld.use(player, SKULL.below(), Direction.UP);
        assertEquals(4, level.getBlockState(SKULL).getValue(SuspiciousSkullBlock.ROTATION));

        // The check runs on game times that are multiples of 10.
        TestWorld.tick(level, 9);
        assertTrue(usurpers(level).isEmpty());
        TestWorld.tick(level, 1);
        assertTrue(level.getBlockState(SKULL).isAir());
        CarapaceUsurperEntity usurper = usurpers(level).get(0);
        // The usurper appears at the centre of the skull's block, x 0.5 and z 0.5.
        assertEquals(0.5, usurper.getX());
        assertEquals(0.5, usurper.getZ());
        assertEquals(90.0F, usurper.getYRot());

        // It first ticks on the next game tick, then stands still for 50.
        TestWorld.tick(level, 49);
        // After 49 more ticks it is still waking and has not moved along X; the 50th tick ends the
        // waking.
        assertTrue(waking(usurper));
        assertEquals(0.5, usurper.getX());
        TestWorld.tick(level, 1);
        assertFalse(waking(usurper));
    }

    @Test
    void skullStaysForCreativeOrFarPlayersAndAtTenUsurpers() {
        ServerLevel level = TestWorld.overworld();
        level.setBlock(SKULL, ModBlocks.SUSPICIOUS_SKULL.get().defaultBlockState(), 3);
        // The creative player stands 1 block from the skull and does not count. The survivor, 5
        // blocks away, is too far, so after 20 ticks, which span two checks, the skull is still
        // there.
        TestWorld.player(level, 1.5, 1, 0.5).getAbilities().instabuild = true;
        ServerPlayer survivor = TestWorld.player(level, 5.5, 1, 0.5);
        TestWorld.tick(level, 20);
        assertTrue(level.getBlockState(SKULL).is(ModBlocks.SUSPICIOUS_SKULL.get()));

        for (int i = 0; i < 10; i++) {
            // Ten usurpers are spaced 2 apart from x −9.5 to 8.5 along z 10.5, which is the count
            // that keeps the skull asleep.
            usurper(level, -9.5 + 2 * i, 10.5);
        }
        // Moving the survivor to 2 blocks away makes it close enough, so only the ten usurpers
        // hold the skull back.
        survivor.setPos(2.5, 1, 0.5);
        TestWorld.tick(level, 20);
        assertTrue(level.getBlockState(SKULL).is(ModBlocks.SUSPICIOUS_SKULL.get()));

        // Removing one leaves nine, so the next check wakes the skull and the count returns to
        // ten.
        usurpers(level).get(0).discard();
        TestWorld.tick(level, 10);
        assertTrue(level.getBlockState(SKULL).isAir());
        assertEquals(10, usurpers(level).size());
    }

    @Test
    void idleUsurperHidesAsSkullKeepingItsHeadAndWakesAgain() {
        ServerLevel level = TestWorld.overworld();
        // A wider floor, so random strolls over 300 ticks stay on it.
        for (int x = -40; x <= 40; x++) {
            for (int z = -40; z <= 40; z++) {
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 16);
            }
        }
        CarapaceUsurperEntity usurper = usurper(level, 0.5, 0.5);
        // A named profile gives the usurper a player head, which must carry over into the skull
        // and back.
        usurper.setCopiedPlayer(new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Alex")));
        TestWorld.tick(level, 320);

        assertTrue(usurper.isRemoved());
        BlockPos pos = usurper.blockPosition();
        int rotation = level.getBlockState(pos).getValue(SuspiciousSkullBlock.ROTATION);
        // The skull's rotation step times 22.5 degrees must match the usurper's last yaw within 1
        // degree. wrapDegrees turns a gap such as 360 versus 0 into 0.
        assertTrue(Math.abs(Mth.wrapDegrees(rotation * 22.5F - usurper.getYRot())) < 1.0F, rotation + " " + usurper.getYRot());
        SuspiciousSkullBlockEntity skull = (SuspiciousSkullBlockEntity) level.getBlockEntity(pos);
        assertTrue(skull.hasPlayerHead());
        assertEquals("Alex", skull.getCopiedProfile().name().orElseThrow());

        // A survival player 1 block beside the hidden skull. Any 10 consecutive ticks contain one
        // multiple of 10, so one check is sure to run.
        TestWorld.player(level, pos.getX() + 1.5, pos.getY(), pos.getZ() + 0.5);
        TestWorld.tick(level, 10);
        CarapaceUsurperEntity woken = usurpers(level).get(0);
        assertTrue(woken.hasPlayerHead());
        assertEquals("Alex", woken.getItemBySlot(EquipmentSlot.HEAD).get(DataComponents.PROFILE).name().orElseThrow());
    }

    @Test
    void dashHitCopiesThePlayersHead() throws ReflectiveOperationException {
        ServerLevel level = TestWorld.overworld();
        CarapaceUsurperEntity usurper = usurper(level, 0.5, 0.5);
        usurper.setWaking(false);
        ServerPlayer player = TestWorld.player(level, 7.5, 1, 0.5);
        // Ticks one at a time for up to 200 ticks until the head is copied, checking the synched
        // flags after every tick.
        for (int i = 0; i < 200 && !usurper.hasPlayerHead(); i++) {
            TestWorld.tick(level, 1);
            // A launched dash flies on: no new wind-up and no flight starts in mid-air.
            assertFalse(flag(usurper, "DASHING") && (flag(usurper, "PREPARING") || flag(usurper, "FLEEING")), "tick " + i);
        }
        assertTrue(usurper.hasPlayerHead());
        // The player starts at 20 health, so the dash hit dealt 8.
        assertEquals(12.0F, player.getHealth());
        ItemStack head = usurper.getItemBySlot(EquipmentSlot.HEAD);
        assertTrue(head.is(Items.PLAYER_HEAD));
        assertEquals(player.getUUID(), head.get(DataComponents.PROFILE).id().orElseThrow());
    }

    @Test
    void brokenSkullIsMendedBySkeletonSkullOnlyWithoutPlayerHead() {
        ServerLevel level = TestWorld.overworld();
        // A skeleton skull block 5 blocks east is what the headless usurper mends its broken skull
        // with.
        level.setBlock(new BlockPos(5, 1, 0), Blocks.SKELETON_SKULL.defaultBlockState(), 3);
        ServerPlayer player = TestWorld.player(level, -6.5, 1, 0.5);
        CarapaceUsurperEntity usurper = usurper(level, 0.5, 0.5);
        CarapaceUsurperEntity headed = usurper(level, 0.5, -6.5);
        headed.setCopiedPlayer(player);
        for (CarapaceUsurperEntity u : List.of(usurper, headed)) {
            u.setWaking(false);
            // The same 11-damage hit breaks the skull only of the usurper without a copied head.
            u.hurt(level.damageSources().playerAttack(player), 11.0F);
        }
        TestWorld.tick(level, 1);
        assertTrue(usurper.hasBrokenSkull());
        assertFalse(headed.hasBrokenSkull());

        TestWorld.tick(level, 200);
        assertFalse(usurper.hasBrokenSkull());
        // After mending, the usurper is back to 20 health and the skeleton skull block has been
        // taken from the world.
        assertEquals(20.0F, usurper.getHealth());
        assertTrue(level.getBlockState(new BlockPos(5, 1, 0)).isAir());
    }

    @Test
    void playerWearingSkeletonSkullIsFollowedNotAttacked() {
        ServerLevel level = TestWorld.overworld();
        CarapaceUsurperEntity usurper = usurper(level, 0.5, 0.5);
        usurper.setWaking(false);
        ServerPlayer player = TestWorld.player(level, 10.5, 1, 0.5);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.SKELETON_SKULL));
        // Starting 10 blocks apart, after 200 ticks the usurper has no target, the player is
        // unhurt, and the usurper has closed to within 5 blocks.
        TestWorld.tick(level, 200);
        assertNull(usurper.getTarget());
        assertEquals(20.0F, player.getHealth());
        assertTrue(usurper.distanceTo(player) < 5.0F, "" + usurper.distanceTo(player));
    }

    private static boolean waking(CarapaceUsurperEntity usurper) {
        // The waking state is read from the saved IsWaking tag, so renaming that save key breaks
        // this helper.
        return usurper.saveWithoutId(new CompoundTag()).getBoolean("IsWaking");
    }

    /** One of the usurper's synched flags, which its client animations follow. */
    @SuppressWarnings("unchecked")
    private static boolean flag(CarapaceUsurperEntity usurper, String name) throws ReflectiveOperationException {
        // The name must match a static EntityDataAccessor field declared on the entity class.
        // field.get(null) reads it as a static field, and a wrong name throws
        // NoSuchFieldException.
        Field field = CarapaceUsurperEntity.class.getDeclaredField(name);
        field.setAccessible(true);
        return usurper.getEntityData().get((EntityDataAccessor<Boolean>) field.get(null));
    }

    private static CarapaceUsurperEntity usurper(ServerLevel level, double x, double z) {
        CarapaceUsurperEntity usurper = ModEntities.CARAPACE_USURPER.get().create(level);
        // y 1 stands the usurper on the floor at y 0, with yaw and pitch 0.
        usurper.moveTo(x, 1, z, 0.0F, 0.0F);
        level.addFreshEntity(usurper);
        return usurper;
    }

    private static List<CarapaceUsurperEntity> usurpers(ServerLevel level) {
        // getAllEntities covers the whole level, so usurpers at any distance are counted, in the
        // level's own order.
        return level.getAllEntities().stream().filter(e -> e instanceof CarapaceUsurperEntity).map(e -> (CarapaceUsurperEntity) e).toList();
    }
}
