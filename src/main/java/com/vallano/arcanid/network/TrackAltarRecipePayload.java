/*
 * Carries a block position and a recipe id, and on receipt makes that id the tracked recipe of the
 * crafting altar at that position. The codec fixes the wire layout as position first, then id. The
 * handler looks up the block entity only after enqueueWork has moved control to the main thread.
 */
package com.vallano.arcanid.network;

import com.vallano.arcanid.block.entity.CraftingAltarBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record TrackAltarRecipePayload(BlockPos pos, ResourceLocation recipeId) implements CustomPacketPayload {

    public static final Type<TrackAltarRecipePayload> TYPE =
            new Type<>(ResourceLocation.parse("arcanid:track_altar_recipe"));

    /**
     * The pairs are encoded in the listed order, pos then recipeId, and decoded back through the
     * canonical constructor; reordering them changes the wire format on both ends.
     */
    public static final StreamCodec<FriendlyByteBuf, TrackAltarRecipePayload> STREAM_CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC,      TrackAltarRecipePayload::pos,
                    ResourceLocation.STREAM_CODEC, TrackAltarRecipePayload::recipeId,
                    TrackAltarRecipePayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Runs on the main thread, like DashPacket. Only an altar at the sent position in the
     * sender's own level is changed; any other block there is ignored.
     */
    public static void handle(TrackAltarRecipePayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            // The instanceof pattern also rejects a null block entity, such as air at pos, so such
            // a payload simply does nothing.
            if (player.level().getBlockEntity(payload.pos()) instanceof CraftingAltarBlockEntity altar) {
                altar.setTrackedRecipeId(payload.recipeId());
            }
        });
    }
}
