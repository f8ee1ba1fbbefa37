package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.vallano.arcanid.entity.custom.SwarmCubeEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class SwarmCubeInnerMobLayer extends RenderLayer<SwarmCubeEntity, SwarmCubeModel<SwarmCubeEntity>> {

    /**
     * The renderer is shared by all swarm cubes, so cubes with different inner types force the
     * cached entity to be rebuilt each time the type changes.
     */
    private Entity cachedEntity;
    private String cachedType = "";

    public SwarmCubeInnerMobLayer(RenderLayerParent<SwarmCubeEntity, SwarmCubeModel<SwarmCubeEntity>> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, SwarmCubeEntity entity,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        // Once the spawner is broken, nothing is drawn inside the cube.
        if (!entity.isSpawnerIntact()) return;

        poseStack.pushPose();

        // --- 1. REVERSING THE SQUISH MATH ---
        float squish = Mth.lerp(partialTicks, entity.oSquish, entity.squish);

        float scaleX = 1.0F / (squish + 1.0F);
        float scaleY = 1.0F / (1.0F / (squish + 1.0F));
        float scaleZ = 1.0F / (squish + 1.0F);

        // Net scale is (squish+1, 1/(squish+1), squish+1). For example, a squish of 0.5 gives 1.5,
        // 0.667, 1.5.
        poseStack.scale(1.0F / scaleX, 1.0F / scaleY, 1.0F / scaleZ);

        // --- 2. ATTACHING TO THE RIGHT FACE ---
        this.getParentModel().main.translateAndRotate(poseStack);
        
        // Offset onto the cube's front face
        poseStack.translate(-0.15625, -0.21875, 0.653125);
        
        // Stand the inner mob upright
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F)); 

        // --- 3. CACHED ENTITY RENDERING ---
        String currentType = entity.getInnerMobType();
        // An unknown id still updates cachedType. A previous mob then stays on display, and with
        // no previous mob the lookup is retried each frame.
        if (!currentType.equals(this.cachedType) || this.cachedEntity == null) {
            EntityType.byString(currentType).ifPresent(type -> {
                this.cachedEntity = type.create(entity.level());
            });
            this.cachedType = currentType;
        }

        if (this.cachedEntity != null) {
            // Spin the inner mob over time
            poseStack.pushPose();
            // Spins 10 degrees per tick, one full turn every 36 ticks. ageInTicks already holds the
            // partial tick.
            poseStack.mulPose(Axis.YP.rotationDegrees(ageInTicks * 10.0F));
            poseStack.scale(0.35f, 0.35f, 0.35f);
            
            // Bump Y down by 0.6 to get the center of the mob situated inside the inner cube hole
            poseStack.translate(0, -0.6, 0);

            // Drawn at the layer origin with the cube's light. The cached entity is not added to
            // the level or ticked here, so it keeps its freshly created pose.
            Minecraft.getInstance().getEntityRenderDispatcher().render(
                this.cachedEntity, 
                0, 0, 0, 
                0.0F, 
                partialTicks, 
                poseStack, 
                buffer, 
                packedLight
            );
            poseStack.popPose();
        }

        // Closes the outer push, which leaves the parent pose as it was before this layer ran.
        poseStack.popPose();
    }
}
