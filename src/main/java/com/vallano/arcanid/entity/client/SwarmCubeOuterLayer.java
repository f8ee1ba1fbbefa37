/*
 * Draws the swarm cube's two shells as see-through passes on top of the renderer's opaque face
 * pass. It hides the face parts and spawner, draws the inner cube and then the outer cube in two
 * calls into one translucent buffer, and then restores the face-only visibility that
 * SwarmCubeRenderer.render also sets.
 */
package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vallano.arcanid.entity.custom.SwarmCubeEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class SwarmCubeOuterLayer extends RenderLayer<SwarmCubeEntity, SwarmCubeModel<SwarmCubeEntity>> {

    public SwarmCubeOuterLayer(RenderLayerParent<SwarmCubeEntity, SwarmCubeModel<SwarmCubeEntity>> pRenderer) {
        super(pRenderer);
    }

    @Override
    public void render(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, SwarmCubeEntity pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        SwarmCubeModel<SwarmCubeEntity> model = this.getParentModel();
        // The translucent render type lets the alpha byte in the colour argument below take
        // effect; the texture is the renderer's.
        VertexConsumer vertexConsumer = pBuffer.getBuffer(RenderType.entityTranslucent(this.getTextureLocation(pLivingEntity)));

        model.eyes.visible = false;
        model.mouth.visible = false;
        model.spawner.visible = false;

        model.innerCube.visible = true;
        model.outerCube.visible = false;
        // 0x88FFFFFF is ARGB: alpha 0x88 (136 of 255, about 53%) with a white tint that leaves the
        // texture colours unchanged.
        model.renderToBuffer(pPoseStack, vertexConsumer, pPackedLight, LivingEntityRenderer.getOverlayCoords(pLivingEntity, 0.0F), 0x88FFFFFF);


        // Drawing the inner cube first and the outer cube second lets the outer shell blend over
        // the inner one.
        model.innerCube.visible = false;
        model.outerCube.visible = true;
        model.renderToBuffer(pPoseStack, vertexConsumer, pPackedLight, LivingEntityRenderer.getOverlayCoords(pLivingEntity, 0.0F), 0x88FFFFFF);

        // This puts the flags back to the main-pass state so that later layers and the next frame
        // start with only the face and spawner visible.
        model.innerCube.visible = false;
        model.outerCube.visible = false;
        model.eyes.visible = true;
        model.mouth.visible = true;
        model.spawner.visible = pLivingEntity.isSpawnerIntact();
    }
}
