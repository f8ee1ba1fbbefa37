/*
 * Builds a flat six-legged bug model, animates it with a tripod gait and renders it. LEG_PAIRS
 * drives the name loop in createBodyLayer, the matching lookup in the constructor, the gait loop
 * and the render loop, so all four stay in step. Legs are kept in two arrays indexed front to
 * back. The head is a child of the body; the legs hang from the root.
 */
package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vallano.arcanid.entity.custom.PicassoBugEntity;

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
 * A flat six-legged bug. Legs are named right_leg_0..2 and left_leg_0..2, front to back.
 */
public class PicassoBugModel<T extends PicassoBugEntity> extends EntityModel<T> {

    /**
     * Changing this changes every leg loop together. The spacing -3 + 3i then places a fourth pair
     * at z 6, past the body's back face at z 4.
     */
    private static final int LEG_PAIRS = 3;

    private final ModelPart body;
    private final ModelPart head;
    /**
     * Index 0 is the front leg of each side, index 2 the back.
     */
    private final ModelPart[] rightLegs = new ModelPart[LEG_PAIRS];
    private final ModelPart[] leftLegs = new ModelPart[LEG_PAIRS];

    public PicassoBugModel(ModelPart root) {
        super(RenderType::entityCutoutNoCull);
        this.body = root.getChild("body");
        this.head = this.body.getChild("head");
        for (int i = 0; i < LEG_PAIRS; i++) {
            // These names must match the ones createBodyLayer gives, or getChild throws.
            this.rightLegs[i] = root.getChild("right_leg_" + i);
            this.leftLegs[i] = root.getChild("left_leg_" + i);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Body spans y 19 to 22 and the legs 21 to 24, so the bug stands on the ground at 24.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -1.5F, -4.0F, 6.0F, 3.0F, 8.0F, CubeDeformation.NONE), PartPose.offset(0.0F, 20.5F, 0.0F));
        // The head pivots on the body's front face at z -4, and its box reaches forward to z -7.
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 11).addBox(-2.0F, -1.5F, -3.0F, 4.0F, 3.0F, 3.0F, CubeDeformation.NONE), PartPose.offset(0.0F, 0.0F, -4.0F));

        // One shared builder; each leg box hangs 3 pixels below its pivot, so it swings from the
        // hip.
        CubeListBuilder leg = CubeListBuilder.create().texOffs(28, 0).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F, CubeDeformation.NONE);
        for (int i = 0; i < LEG_PAIRS; i++) {
            // Pairs sit at z -3, 0 and 3 along the body.
            float z = -3.0F + i * 3.0F;
            // x of -3 and 3 put each leg on a side edge of the 6-wide body.
            partdefinition.addOrReplaceChild("right_leg_" + i, leg, PartPose.offset(-3.0F, 21.0F, z));
            partdefinition.addOrReplaceChild("left_leg_" + i, leg, PartPose.offset(3.0F, 21.0F, z));
        }

        // The texture is 64 by 64; body, head and leg offsets must fit inside it.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;

        // Alternating tripod gait: the middle leg of each side swings with the outer legs of the
        // other side.
        float swing = Mth.cos(limbSwing * 1.2F) * 0.8F * limbSwingAmount;
        for (int i = 0; i < LEG_PAIRS; i++) {
            // i = 0 and 2 give +1 and i = 1 gives -1. Right legs 0 and 2 and left leg 1 take
            // +swing, and the other three take -swing, forming two alternating tripods.
            float sign = (i % 2 == 0) ? 1.0F : -1.0F;
            this.rightLegs[i].xRot = swing * sign;
            this.leftLegs[i].xRot = -swing * sign;
        }
    }

    @Override
    public void renderToBuffer(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, int pColor) {
        // body.render also draws the head; the legs are root parts and are drawn one by one.
        this.body.render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
        for (int i = 0; i < LEG_PAIRS; i++) {
            this.rightLegs[i].render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
            this.leftLegs[i].render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
        }
    }
}
