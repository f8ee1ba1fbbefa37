package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vallano.arcanid.entity.custom.EnderfliesEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;

/**
 * A small cloud of single-pixel flies under one "swarm" part. The glow layer draws the same model
 * again, so everything must hang off swarm.
 */
public class EnderfliesModel<T extends EnderfliesEntity> extends EntityModel<T> {

    /**
     * Resting offsets of each fly inside the 1 by 1 block hitbox, in pixels. The index is also
     * the fly's name suffix and its bobbing phase.
     */
    private static final float[][] FLY_OFFSETS = {
            {-4.0F, 12.0F, -3.0F}, {3.0F, 10.0F, -1.0F}, {0.0F, 15.0F, 4.0F},
            {-2.0F, 8.0F, 2.0F}, {5.0F, 14.0F, 3.0F}, {-5.0F, 17.0F, -5.0F}
    };

    private final ModelPart swarm;
    private final ModelPart[] flies = new ModelPart[FLY_OFFSETS.length];

    public EnderfliesModel(ModelPart root) {
        super(RenderType::entityCutoutNoCull);
        this.swarm = root.getChild("swarm");
        for (int i = 0; i < FLY_OFFSETS.length; i++) {
            this.flies[i] = this.swarm.getChild("fly_" + i);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        PartDefinition swarm = partdefinition.addOrReplaceChild("swarm", CubeListBuilder.create(), PartPose.ZERO);

        for (int i = 0; i < FLY_OFFSETS.length; i++) {
            float[] o = FLY_OFFSETS[i];
            swarm.addOrReplaceChild("fly_" + i, CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, CubeDeformation.NONE), PartPose.offset(o[0], o[1], o[2]));
        }

        return LayerDefinition.create(meshdefinition, 16, 16);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Each fly bobs up to 1.5 pixels about its resting height, out of step with the others.
        for (int i = 0; i < this.flies.length; i++) {
            this.flies[i].y = FLY_OFFSETS[i][1] + Mth.sin(ageInTicks * 0.4F + i * 1.7F) * 1.5F;
        }
        this.swarm.yRot = ageInTicks * 0.05F;
    }

    @Override
    public void renderToBuffer(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, int pColor) {
        this.swarm.render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
    }
}
