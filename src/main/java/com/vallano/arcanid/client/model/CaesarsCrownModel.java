package com.vallano.arcanid.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * A band around the top of the head with a gem at the front. Generic so ModClientEvents can hand
 * it to copyPropertiesTo of whatever armor model the wearer has.
 */
public class CaesarsCrownModel<T extends LivingEntity> extends HumanoidModel<T> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(ResourceLocation.parse("arcanid:caesars_crown"), "main");
    private final ModelPart gem;

    public CaesarsCrownModel(ModelPart root) {
        super(root);
        this.gem = this.head.getChild("gem");
        this.gem.visible = false;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The head is -4 to 4 wide and -8 to 0 tall, so the band sits half a pixel outside its top
        // edge.
        PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-4.5F, -9.5F, -4.5F, 9.0F, 2.0F, 1.0F, CubeDeformation.NONE)
                .texOffs(0, 3).addBox(-4.5F, -9.5F, 3.5F, 9.0F, 2.0F, 1.0F, CubeDeformation.NONE)
                .texOffs(0, 6).addBox(-4.5F, -9.5F, -3.5F, 1.0F, 2.0F, 7.0F, CubeDeformation.NONE)
                .texOffs(16, 6).addBox(3.5F, -9.5F, -3.5F, 1.0F, 2.0F, 7.0F, CubeDeformation.NONE), PartPose.ZERO);
        head.addOrReplaceChild("gem", CubeListBuilder.create().texOffs(0, 15).addBox(-1.0F, -11.0F, -5.0F, 2.0F, 2.0F, 1.0F, CubeDeformation.NONE), PartPose.ZERO);

        // The other parts stay, since HumanoidModel looks them up, but without cubes, so only the
        // crown is drawn. Pivots are the humanoid ones so copied poses still line up.
        partdefinition.addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.ZERO);
        partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create(), PartPose.offset(-5.0F, 2.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create(), PartPose.offset(5.0F, 2.0F, 0.0F));
        partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create(), PartPose.offset(-1.9F, 12.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create(), PartPose.offset(1.9F, 12.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * The activated look raises the gem above the band; the texture switch itself is done by
     * CaesarsCrownItem.getArmorTexture.
     */
    public void setActivated(boolean activated) {
        this.gem.visible = activated;
    }
}
