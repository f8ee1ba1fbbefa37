/*
 * Client-only air dash for players wearing Pilgrim's boots: on each local player tick it finds
 * fresh jump-key presses while airborne and sends a DashPacket to the server, at most MAX_DASHES
 * times before landing. The counters are static and shared across ticks, and they reset on
 * landing, without the boots, or in creative mode.
 */
package com.vallano.arcanid.event;

import com.vallano.arcanid.item.custom.PilgrimsArmorItem;
import com.vallano.arcanid.network.DashPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "arcanid", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ModClientGameEvents {

    private static final int MAX_DASHES = 2;
    /**
     * Jump key state from the previous tick, used to find the tick on which the key goes down.
     */
    private static boolean wasJumping = false;
    private static boolean hasJumped = false;
    private static int dashesUsed = 0;

    @SubscribeEvent
    public static void onClientPlayerTick(PlayerTickEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();

        // Player tick events also fire for other players; only the local player's own tick drives
        // the dash.
        if (!(mc.player instanceof LocalPlayer player))
            return;

        if (mc.player != event.getEntity())
            return;

        ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
        if (!(boots.getItem() instanceof PilgrimsArmorItem)) {
            wasJumping = false;
            hasJumped = false;
            dashesUsed = 0;
            return;
        }

        if (player.isCreative()) {
            wasJumping = false;
            hasJumped = false;
            dashesUsed = 0;
            return;
        }

        boolean jumping = mc.options.keyJump.isDown();
        boolean inAir = !player.onGround();

        // Touching the ground restores both dashes.
        if (!inAir) {
            hasJumped = false;
            dashesUsed = 0;
        }

        // True only on the first tick the key is down, so holding jump counts as one press.
        boolean jumpPressed = !wasJumping && jumping;

        // The first fresh press in the air sets hasJumped and in the same tick also passes the
        // dash check below, so a dash fires on that press; pressing jump on the ground does not
        // count, since inAir is false then.
        if (inAir && !hasJumped && jumpPressed)
            hasJumped = true;

        // With MAX_DASHES of 2, a third press in the same airtime sends nothing until the player
        // lands.
        if (inAir && hasJumped && jumpPressed && dashesUsed < MAX_DASHES) {
            PacketDistributor.sendToServer(new DashPacket());
            dashesUsed++;
        }

        wasJumping = jumping;
    }
}
