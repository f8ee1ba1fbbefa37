/*
 * Draws the swarm cube with its model and registers its two extra layers. render sets the model's
 * visibility so the main pass shows only the eyes, mouth and, while it is intact, the spawner; the
 * inner-mob layer and then the translucent shell layer draw after it. scale narrows and stretches
 * the body from the interpolated squish.
 */
package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.vallano.arcanid.entity.custom.SwarmCubeEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class SwarmCubeRenderer extends MobRenderer<SwarmCubeEntity, SwarmCubeModel<SwarmCubeEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.parse("arcanid:textures/entity/swarm_cube.png");

    public SwarmCubeRenderer(EntityRendererProvider.Context context) {
        // 0.8f is the shadow radius. The inner-mob layer is added before the shell layer, so it
        // draws first and the shells blend over it.
        super(context, new SwarmCubeModel<>(context.bakeLayer(SwarmCubeModel.LAYER_LOCATION)), 0.8f);
        this.addLayer(new SwarmCubeInnerMobLayer(this));
        this.addLayer(new SwarmCubeOuterLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(SwarmCubeEntity swarmCubeEntity) {
        return TEXTURE;
    }

    @Override
    public void render(SwarmCubeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The model instance is shared with the layers, which change these flags, so they are
        // reset before every main pass.
        this.model.innerCube.visible = false;
        this.model.outerCube.visible = false;
        this.model.eyes.visible = true;
        this.model.mouth.visible = true;
        this.model.spawner.visible = entity.isSpawnerIntact();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
    @Override
    protected void scale(SwarmCubeEntity entity, PoseStack poseStack, float partialTickTime) {
        // This blends the previous and current squish by the partial tick so the squash stays
        // smooth between ticks.
        float squish = Mth.lerp(partialTickTime, entity.oSquish, entity.squish);

        // Narrow horizontally and stretch vertically with the squish amount
        float scaleX = 1.0F / (squish + 1.0F);
        // This reduces to squish + 1. For squish 0.5, X and Z become 1/1.5 ≈ 0.667 and Y becomes
        // 1.5; after the 1.5 size factor the scale is (1.0, 2.25, 1.0). Squish must stay above -1
        // to avoid dividing by zero.
        float scaleY = 1.0F / (1.0F / (squish + 1.0F));
        float scaleZ = 1.0F / (squish + 1.0F);

        // Apply scale (1.5F is the visual size factor)
        poseStack.scale(scaleX * 1.5F, scaleY * 1.5F, scaleZ * 1.5F);
    }
}
