/*
 * Checks Pilgrim's boots by running a server and a client side by side: a LocalPlayer in a floored
 * client level shares serverPlayer's profile, and Minecraft's player, level and jump key are set
 * so that client ticks see the key presses. The tests then read the server player's motion and the
 * feather particles the server level sent. AfterEach clears the player and the key on the
 * Minecraft singleton, which stays alive across tests.
 */
package com.vallano.arcanid.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.client.model.PilgrimsBootsModel;
import com.vallano.arcanid.particle.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Pilgrim's boots dash on jump presses in the air, shorten falls; their armor model. */
class PilgrimsBootsTest {

    private final ServerLevel server = TestWorld.overworld();
    private final ServerPlayer serverPlayer = TestWorld.player(server, 0.5, 1, 0.5);
    private final ClientLevel client = TestWorld.floored(ClientLevel.create(Level.OVERWORLD));
    private final LocalPlayer player = new LocalPlayer(client, serverPlayer.getGameProfile(), serverPlayer);
    private final Minecraft mc = Minecraft.getInstance();

    @AfterEach
    void leaveClient() {
        mc.player = null;
        mc.options.keyJump.setDown(false);
    }

    @Test
    void jumpPressInTheAirDashesTheServerPlayer() {
        wearBootsInTheAir();

        pressJump();

        // Yaw 0 faces +Z.
        assertTrue(serverPlayer.getDeltaMovement().distanceToSqr(0.0, 0.4, 0.7) < 1.0E-12);
        // One dash sends 2 feather particles.
        assertEquals(2, featherParticles());
        ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
        var vanilla = new HumanoidModel<>(
                LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 32).bakeRoot());
        // The boots replace the plain humanoid mesh with their own model.
        assertTrue(IClientItemExtensions.of(boots).getHumanoidArmorModel(player, boots, EquipmentSlot.FEET, vanilla)
                instanceof PilgrimsBootsModel);
    }

    @Test
    void twoDashesPerAirtimeUntilLanding() {
        wearBootsInTheAir();
        // Three presses in the air give only 4 particles, which means two dashes.
        pressJump();
        pressJump();
        pressJump();
        assertEquals(4, featherParticles());

        // Both sides land: the client's count resets, and the server boots' count on their next tick.
        TestWorld.tick(client, 40);
        TestWorld.tick(server, 40);
        assertTrue(player.onGround() && serverPlayer.onGround());
        // After both sides have landed, the local player is lifted again and ticked once so that
        // it is in the air, and one more press dashes, bringing the total to 6.
        player.setPos(0.5, 8, 0.5);
        TestWorld.tick(client, 1);
        pressJump();
        assertEquals(6, featherParticles());
    }

    @Test
    void fallsCountOneBlockShorter() {
        // The barefoot player stands 3 blocks east of the booted one.
        ServerPlayer barefoot = TestWorld.player(server, 3.5, 1, 0.5);
        serverPlayer.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.PILGRIMS_BOOTS.get()));

        // A damage multiplier of 10 makes each tenth of a block past the safe 3 count: 4.5 counts as
        // 3.5 with the boots, 5 damage, and without them as 4.5, 15 damage.
        serverPlayer.causeFallDamage(4.5F, 10.0F, server.damageSources().fall());
        barefoot.causeFallDamage(4.5F, 10.0F, server.damageSources().fall());
        // Starting from 20 health, the booted player loses 5 and the barefoot one loses 15.
        assertEquals(15.0F, serverPlayer.getHealth());
        assertEquals(5.0F, barefoot.getHealth());
    }

    /** Both copies of the player wear the boots; the local one stands, then is high up as after a jump. */
    private void wearBootsInTheAir() {
        ItemStack boots = new ItemStack(ModItems.PILGRIMS_BOOTS.get());
        serverPlayer.setItemSlot(EquipmentSlot.FEET, boots);
        // The client copy of the player gets its own copy of the boots stack.
        player.setItemSlot(EquipmentSlot.FEET, boots.copy());
        player.moveTo(0.5, 1, 0.5, 0.0F, 0.0F);
        client.addFreshEntity(player);
        mc.player = player;
        mc.level = client;
        // Three ticks let the local player stand on the floor before it is moved to y 8, and the
        // one tick after that puts it in the air.
        TestWorld.tick(client, 3);
        player.setPos(0.5, 8, 0.5);
        TestWorld.tick(client, 1);
    }

    private void pressJump() {
        // The key is held for one client tick and released for one, so consecutive calls are
        // separate presses.
        mc.options.keyJump.setDown(true);
        TestWorld.tick(client, 1);
        mc.options.keyJump.setDown(false);
        TestWorld.tick(client, 1);
    }

    private long featherParticles() {
        // Counts every feather particle the server has sent so far.
        return server.sentParticles.stream().filter(p -> p.type() == ModParticles.FEATHER_PARTICLE.get()).count();
    }
}
