/*
 * Carries no data and serves only as a trigger: on receipt it makes the player from the handling
 * context attempt a dash through PilgrimsArmorItem.tryDash. The call is deferred from the network
 * thread to the main game thread.
 */
package com.vallano.arcanid.network;

import com.vallano.arcanid.item.custom.PilgrimsArmorItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * No data carried — just a signal to execute the dash.
 */
public record DashPacket() implements CustomPacketPayload {

    public static final Type<DashPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("arcanid", "dash"));

    /**
     * A unit codec writes no bytes and always decodes to this one shared instance; with no record
     * components, every DashPacket is equal anyway.
     */
    public static final StreamCodec<FriendlyByteBuf, DashPacket> STREAM_CODEC =
            StreamCodec.unit(new DashPacket());

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(DashPacket packet, IPayloadContext context) {
        // enqueueWork moves the dash off the network thread onto the main thread, so tryDash runs
        // in step with the rest of the game logic.
        context.enqueueWork(() -> {
            Player player = context.player();
            PilgrimsArmorItem.tryDash(player);
        });
    }
}
