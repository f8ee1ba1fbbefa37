/*
 * Builds and animates a low four-legged crawler. createBodyLayer defines the mesh, and the
 * constructor looks up the baked parts under the same names; setupAnim poses the head and legs
 * each frame before renderToBuffer draws them. The head and an empty anchor part are children of
 * the body. The legs hang from the root, so turning the body does not move them. translateToSkull
 * lets a render layer reach the anchor's transform.
 */
package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vallano.arcanid.entity.custom.CarapaceUsurperEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * A low crawler whose shell is a skull. The skull part has no cubes: it is only the anchor the
 * skull layer draws the skull item at, so a broken skull simply shows nothing there.
 */
public class CarapaceUsurperModel<T extends CarapaceUsurperEntity> extends EntityModel<T> {

    /**
     * Key that pairs this model with its layer definition when the root part is baked.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.parse("arcanid:carapace_usurper"), "main");
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart skull;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;

    public CarapaceUsurperModel(ModelPart root) {
        // Cutout render type with back faces kept, so parts seen from inside or behind still draw.
        super(RenderType::entityCutoutNoCull);
        this.body = root.getChild("body");
        // Head and skull are looked up under body, not root, matching where createBodyLayer adds
        // them; getChild throws if a name differs.
        this.head = this.body.getChild("head");
        this.skull = this.body.getChild("skull");
        this.rightFrontLeg = root.getChild("right_front_leg");
        this.leftFrontLeg = root.getChild("left_front_leg");
        this.rightHindLeg = root.getChild("right_hind_leg");
        this.leftHindLeg = root.getChild("left_hind_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Body spans y 17 to 21 and the legs 21 to 24, so the feet touch the ground at 24.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -2.0F, -4.0F, 6.0F, 4.0F, 8.0F, CubeDeformation.NONE), PartPose.offset(0.0F, 19.0F, 0.0F));
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 12).addBox(-2.0F, -1.5F, -3.0F, 4.0F, 3.0F, 3.0F, CubeDeformation.NONE), PartPose.offset(0.0F, 0.0F, -4.0F));
        // Offset (0, -2, 1) from the body pivot at y 19 puts the anchor at y 17, on the body's top
        // face and one pixel behind its centre.
        body.addOrReplaceChild("skull", CubeListBuilder.create(), PartPose.offset(0.0F, -2.0F, 1.0F));

        // One builder serves all four legs; the box runs 0 to 3 pixels below its pivot, so each
        // leg swings about its top.
        CubeListBuilder leg = CubeListBuilder.create().texOffs(28, 0).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F, CubeDeformation.NONE);
        partdefinition.addOrReplaceChild("right_front_leg", leg, PartPose.offset(-2.5F, 21.0F, -3.0F));
        partdefinition.addOrReplaceChild("left_front_leg", leg, PartPose.offset(2.5F, 21.0F, -3.0F));
        partdefinition.addOrReplaceChild("right_hind_leg", leg, PartPose.offset(-2.5F, 21.0F, 3.0F));
        partdefinition.addOrReplaceChild("left_hind_leg", leg, PartPose.offset(2.5F, 21.0F, 3.0F));

        // The texture is 64 by 64; the offsets 0,0 (body), 0,12 (head) and 28,0 (legs) must fit
        // inside it.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Moves the pose onto the skull anchor through the body, so the skull follows any body pose.
     */
    public void translateToSkull(PoseStack poseStack) {
        // Body first, then skull: the skull offset is relative to the body, so swapping the order
        // would place it wrongly.
        this.body.translateAndRotate(poseStack);
        this.skull.translateAndRotate(poseStack);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Yaw and pitch arrive in degrees and parts rotate in radians.
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;

        // Diagonal pairs move together, as a four-legged walk does.
        float swing = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // With limbSwingAmount 1 the swing reaches about ±1.4 radians, roughly 80 degrees;
        // standing still, limbSwingAmount 0 gives 0.
        this.rightFrontLeg.xRot = swing;
        this.leftHindLeg.xRot = swing;
        this.leftFrontLeg.xRot = -swing;
        this.rightHindLeg.xRot = -swing;
    }

    @Override
    public void renderToBuffer(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, int pColor) {
        // Rendering body also draws its head child, and the skull child, which has no cubes. The
        // legs are root children, so each one is drawn here.
        this.body.render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
        this.rightFrontLeg.render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
        this.leftFrontLeg.render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
        this.rightHindLeg.render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
        this.leftHindLeg.render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
    }
}
