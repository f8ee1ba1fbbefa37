/*
 * Draws the picasso bug with a fixed texture and a small 0.2 shadow, using the model baked from
 * ModModelLayers.PICASSO_BUG; it adds no render layers.
 */
package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.vallano.arcanid.entity.custom.PicassoBugEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PicassoBugRenderer extends MobRenderer<PicassoBugEntity, PicassoBugModel<PicassoBugEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("arcanid", "textures/entity/picasso_bug.png");

    public PicassoBugRenderer(EntityRendererProvider.Context context) {
        // The last parameter (0.2f) is shadowRadius. Bugs are small, so keep it tight!
        super(context, new PicassoBugModel<>(context.bakeLayer(ModModelLayers.PICASSO_BUG)), 0.2f);
    }

    @Override
    public ResourceLocation getTextureLocation(PicassoBugEntity entity) {
        return TEXTURE;
    }

    /**
     * Passes every argument straight to MobRenderer, so the output is the same as the inherited
     * render; pose changes would go before the super call.
     */
    @Override
    public void render(PicassoBugEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, net.minecraft.client.renderer.MultiBufferSource buffer, int packedLight) {
        // No extra transformations needed
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
