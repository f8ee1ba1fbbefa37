package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vallano.arcanid.entity.custom.SentryGolemEntity;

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
 * The golem as it was built: a stone base, a stone torso with the redstone core on its front and
 * the pumpkin head on top. Everything hangs off "body", so the redstone layer redraws it whole.
 */
public class SentryGolemModel<T extends SentryGolemEntity> extends EntityModel<T> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.parse("arcanid:sentry_golem"), "main");
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart eyes;

    public SentryGolemModel(ModelPart root) {
        super(RenderType::entityCutoutNoCull);
        this.body = root.getChild("body");
        this.head = this.body.getChild("torso").getChild("head");
        this.eyes = this.head.getChild("eyes");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The base spans y 12 to 24, the torso 0 to 12 and the head -10 to 0, about 2.1 blocks of
        // the 2.5 block hitbox.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -12.0F, -6.0F, 12.0F, 12.0F, 12.0F, CubeDeformation.NONE), PartPose.offset(0.0F, 24.0F, 0.0F));
        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(0, 24).addBox(-6.0F, -12.0F, -6.0F, 12.0F, 12.0F, 12.0F, CubeDeformation.NONE), PartPose.offset(0.0F, -12.0F, 0.0F));
        torso.addOrReplaceChild("core", CubeListBuilder.create().texOffs(48, 24).addBox(-3.0F, -9.0F, -7.0F, 6.0F, 6.0F, 1.0F, CubeDeformation.NONE), PartPose.ZERO);
        PartDefinition head = torso.addOrReplaceChild("head", CubeListBuilder.create().texOffs(48, 0).addBox(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F, CubeDeformation.NONE), PartPose.offset(0.0F, -12.0F, 0.0F));
        // The eyes are centred on their own pivot so scaling them in y closes them towards the
        // middle.
        head.addOrReplaceChild("eyes", CubeListBuilder.create().texOffs(48, 20).addBox(-3.0F, -1.0F, -0.5F, 6.0F, 2.0F, 1.0F, CubeDeformation.NONE), PartPose.offset(0.0F, -6.0F, -5.25F));

        return LayerDefinition.create(meshdefinition, 128, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // ageInTicks is tickCount plus the frame fraction, so the difference is the partial tick.
        float partialTick = ageInTicks - entity.tickCount;

        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;

        // Threat opens the eyes from a narrow slit (0.3) to full height; a blink closes them
        // whatever their opening. At threat 1 mid-blink the eyes are shut.
        float threat = entity.getThreatProgress(partialTick);
        float blink = entity.getBlinkProgress(partialTick);
        this.eyes.yScale = (0.3F + 0.7F * threat) * (1.0F - blink);

        // A hit rocks the whole golem side to side, fading with the shake progress over 8 ticks.
        float shake = entity.getShakeProgress();
        this.body.zRot = Mth.sin(ageInTicks * 2.5F) * 0.12F * shake;
    }

    @Override
    public void renderToBuffer(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, int pColor) {
        this.body.render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
    }
}
