/*
 * Checks the headsman sword's block, charge, counter, sneak blast, charge decay and off-hand
 * refusal. Each test instance gets a fresh level, a player at the origin facing +Z and one sword
 * stack. The block helper puts the sword in the main hand, sets its charge and raises it with use
 * before a zombie hit. The hit helper spawns a zombie at the given z and makes it hurt the player
 * for 10. Tests then read health, charge, durability, played sounds, knockback and item
 * properties.
 */
package com.vallano.arcanid.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.item.custom.HeadsmanSwordItem;
import com.vallano.arcanid.sound.ModSounds;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The headsman sword's block, charge, counter, blast and decay. */
class HeadsmanSwordTest {

    private final ServerLevel level = TestWorld.overworld();
    // Yaw 0: the player looks toward +Z.
    private final ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);
    private final ItemStack sword = new ItemStack(ModItems.HEADSMAN.get());

    @Test
    void blockingCutsFrontalHitAndBuildsCharge() {
        // A blocked frontal hit of 10 costs the player only 2 health, from 20 to 18. It also costs
        // the sword 2 durability and raises the charge from 0 to 1.
        Zombie zombie = block(0.0F, 3.5);
        assertEquals(18.0F, player.getHealth());
        assertEquals(2, sword.getDamageValue());
        assertEquals(1.0F, HeadsmanSwordItem.getCharge(sword));
        assertTrue(played(ModSounds.SWORD_BLOCK.get()) && played(ModSounds.ORB_IN.get()));
        // Below charge 7 the attacker is pushed away from the player, toward +Z.
        assertTrue(zombie.getDeltaMovement().z > 0.5);
        // call() clamps to 0..1 as the game does, so the raw values are read.
        assertEquals(1.0F, property("blocking", sword));
        // A copy that is not in use reports 0 for blocking.
        assertEquals(0.0F, property("blocking", sword.copy()));
        HeadsmanSwordItem.setCharge(sword, 17.0F);
        // Charge 17 reads as 4 on the charge property.
        assertEquals(4.0F, property("charge", sword));
    }

    @Test
    void hitFromBehindIsNotCutAndFromSevenTheAttackerIsRecorded() {
        // A zombie at z = -2.5 hits from behind, so the full 10 lands and the charge stays at 6.
        block(6.0F, -2.5);
        assertEquals(10.0F, player.getHealth());
        assertEquals(6.0F, HeadsmanSwordItem.getCharge(sword));

        // A frontal hit then costs 2, raises the charge to 7 and plays the skill sound. From
        // charge 7 the attacker is not pushed.
        Zombie front = hit(3.5);
        assertEquals(8.0F, player.getHealth());
        assertEquals(7.0F, HeadsmanSwordItem.getCharge(sword));
        assertTrue(played(ModSounds.ORB_IN_SKILL.get()));
        assertEquals(Vec3.ZERO, front.getDeltaMovement());
    }

    @Test
    void sneakingCountersOnlyWithinTwentyTicksOfTheRecordedHit() {
        // This hit records the zombie at charge 7. Sneaking on the 21st tick after it is too late,
        // so the zombie keeps full health and the charge stays.
        Zombie late = block(6.0F, 3.5);
        TestWorld.tick(level, 20);
        player.setShiftKeyDown(true);
        TestWorld.tick(level, 1);
        assertEquals(20.0F, late.getHealth());
        assertEquals(7.0F, HeadsmanSwordItem.getCharge(sword));

        player.setShiftKeyDown(false);
        // Sneaking on the 20th tick after a new recorded hit is in time: the zombie takes 1 damage
        // and is pushed along +Z, the charge resets to 0 and the block ends.
        Zombie quick = hit(3.5);
        TestWorld.tick(level, 19);
        player.setShiftKeyDown(true);
        TestWorld.tick(level, 1);
        assertEquals(19.0F, quick.getHealth());
        assertTrue(quick.getDeltaMovement().z > 0.5);
        assertEquals(0.0F, HeadsmanSwordItem.getCharge(sword));
        assertFalse(player.isUsingItem());
    }

    @Test
    void sneakUseAtSeventeenBlastsWithinSixBlocks() {
        player.setItemInHand(InteractionHand.MAIN_HAND, sword);
        HeadsmanSwordItem.setCharge(sword, 17.0F);
        // The zombies are 6 and 8 blocks in front of the player.
        Zombie near = zombie(6.5);
        Zombie far = zombie(8.5);
        player.setShiftKeyDown(true);

        sword.use(level, player, InteractionHand.MAIN_HAND);

        // The blast takes 4 from the zombie at 6 blocks and launches it upward at 1.2, leaves the
        // one at 8 untouched, spends the charge and puts the sword on cooldown.
        assertEquals(16.0F, near.getHealth());
        assertEquals(1.2, near.getDeltaMovement().y);
        assertEquals(20.0F, far.getHealth());
        assertEquals(0.0F, HeadsmanSwordItem.getCharge(sword));
        assertFalse(player.isUsingItem());
        assertTrue(player.getCooldowns().isOnCooldown(sword.getItem()));
    }

    @Test
    void chargeDecaysAfter600QuietTicksAndTheOffHandIsRefused() {
        // Builds charge 1, then removes the attacker and lowers the sword so that nothing happens
        // for 600 ticks.
        block(0.0F, 3.5).discard();
        player.releaseUsingItem();
        // The charge is still 1 after 600 quiet ticks and drops to 0 on the 601st, with the
        // orb-out sound.
        TestWorld.tick(level, 600);
        assertEquals(1.0F, HeadsmanSwordItem.getCharge(sword));
        TestWorld.tick(level, 1);
        assertEquals(0.0F, HeadsmanSwordItem.getCharge(sword));
        assertTrue(played(ModSounds.ORB_OUT.get()));

        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // One tick after the sword is placed in the off hand, it has left that hand and sits in
        // the main inventory.
        player.setItemInHand(InteractionHand.OFF_HAND, sword);
        TestWorld.tick(level, 1);
        assertTrue(player.getOffhandItem().isEmpty());
        assertTrue(player.getInventory().items.stream().anyMatch(s -> s.is(sword.getItem())));
    }

    /** The player raises the sword with the given charge and a zombie at z hits it for 10. */
    private Zombie block(float charge, double z) {
        player.setItemInHand(InteractionHand.MAIN_HAND, sword);
        HeadsmanSwordItem.setCharge(sword, charge);
        sword.use(level, player, InteractionHand.MAIN_HAND);
        return hit(z);
    }

    private Zombie hit(double z) {
        Zombie zombie = zombie(z);
        // Clearing invulnerableTime lets this hit land even right after an earlier one.
        player.invulnerableTime = 0;
        player.hurt(level.damageSources().mobAttack(zombie), 10.0F);
        return zombie;
    }

    private Zombie zombie(double z) {
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.moveTo(0.5, 1, z, 0.0F, 0.0F);
        level.addFreshEntity(zombie);
        return zombie;
    }

    private boolean played(SoundEvent sound) {
        return level.playedSounds.stream().anyMatch(s -> s.sound() == sound);
    }

    private float property(String name, ItemStack stack) {
        // Reads the raw property value, so a charge reading above 1 is not cut off.
        return ItemProperties.getProperty(stack, ResourceLocation.parse("arcanid:" + name))
                .unclampedCall(stack, null, player, 0);
    }
}
