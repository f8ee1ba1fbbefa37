/*
 * Tints the sentry golem with a redstone overlay whose color follows the golem's redstone level.
 * The level sets the red, green and blue channels, and any nonzero power also makes the overlay
 * fullbright. The overlay is drawn translucent over a slightly enlarged copy of the parent model.
 */
package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vallano.arcanid.entity.custom.SentryGolemEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;

public class SentryGolemRedstoneLayer extends RenderLayer<SentryGolemEntity, SentryGolemModel<SentryGolemEntity>> {
    private static final ResourceLocation OVERLAY_TEXTURE = ResourceLocation.parse("arcanid:textures/entity/sentry_redstone_overlay.png");

    public SentryGolemRedstoneLayer(RenderLayerParent<SentryGolemEntity, SentryGolemModel<SentryGolemEntity>> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, SentryGolemEntity entity,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        int power = entity.getRedstoneLevel();

        // Tint scales with the redstone power level
        float maxIntensity = 0.7f;
        float minIntensity = 0.27f;
        // Dividing by 15 maps the redstone range onto 0 to 1. At power 15, red is 0.97, green 0.16
        // and blue 0.15, which truncate to ARGB channels 255, 247, 40 and 38; at power 0 only red
        // remains, at 68.
        float fraction = power / 15.0f;

        float red = (fraction * maxIntensity) + minIntensity;
        float green = fraction * 0.16f;
        float blue = fraction * 0.15f;

        int color = FastColor.ARGB32.color(255, (int)(red * 255), (int)(green * 255), (int)(blue * 255));

        // Force full brightness if powered
        int light = (power > 0) ? 15728880 : packedLight;

        // A powered golem uses 15728880, which packs sky and block light 15, instead of the world
        // light.
        poseStack.pushPose();
        // Scale up slightly so it doesn't Z-fight with the main skin
        poseStack.scale(1.002f, 1.002f, 1.002f);

        // entityTranslucent lets the overlay texture's alpha show the skin beneath.
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityTranslucent(OVERLAY_TEXTURE));

        this.getParentModel().renderToBuffer(poseStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY, color);

        // Popping undoes the 1.002 scale so later layers draw at normal size.
        poseStack.popPose();
    }
}
