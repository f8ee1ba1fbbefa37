/*
 * Adds a second pass over the ender flies model with an emissive translucent render type, at full
 * brightness and with no tint, so the body stays lit whatever the world light. It draws the same
 * texture path that EnderfliesRenderer uses for the base pass.
 */
package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vallano.arcanid.entity.custom.EnderfliesEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class EnderfliesGlowLayer extends RenderLayer<EnderfliesEntity, EnderfliesModel<EnderfliesEntity>> {
    private static final ResourceLocation GLOW_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "arcanid", "textures/entity/ender_flies.png");

    public EnderfliesGlowLayer(RenderLayerParent<EnderfliesEntity, EnderfliesModel<EnderfliesEntity>> renderer) {
        super(renderer);
    }

    /**
     * Runs after the base model each frame; the color 0xFFFFFFFF is opaque white, so the texture's
     * own colors and alpha pass through unchanged.
     */
    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EnderfliesEntity entity,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        // entityTranslucentEmissive handles transparency and glow
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityTranslucentEmissive(GLOW_TEXTURE));

        // We pass 15728880 (Fullbright) to ensure the glow is intense
        this.getParentModel().renderToBuffer(poseStack, vertexConsumer, 15728880, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
    }
}
