/*
 * Builds the swarm cube's mesh and exposes its baked parts so the renderer and its layers can
 * switch parts on and off between draw calls. createBodyLayer defines a main pivot holding an
 * inner cube, an outer cube, a spawner cube, an eyes pivot with two eye boxes, and a mouth, all on
 * a 256x256 texture. The constructor looks those children up by the same names, so a name changed
 * in one place must change in the other. setupAnim stretches the eyes and mouth from the entity's
 * interpolated flee state, and renderToBuffer draws everything through main, so each child's
 * visible flag decides whether it appears.
 */
package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vallano.arcanid.entity.custom.SwarmCubeEntity;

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
import net.minecraft.world.entity.Entity;

public class SwarmCubeModel<T extends Entity> extends EntityModel<T> {

    /**
     * SwarmCubeRenderer passes this key to bakeLayer to get the root part handed to the
     * constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.parse("arcanid:swarm_cube"), "main");
    public final ModelPart main;
    public final ModelPart innerCube;
    public final ModelPart outerCube;
    public final ModelPart spawner;
    public final ModelPart eyes;
    public final ModelPart mouth;

    public SwarmCubeModel(ModelPart root) {super(RenderType::entityCutoutNoCull);
        // The eye boxes get no fields of their own; they are children of the eyes pivot and are
        // drawn and scaled through it.
        this.main = root.getChild("main");
        this.innerCube = this.main.getChild("inner_cube");
        this.outerCube = this.main.getChild("outer_cube");
        this.spawner = this.main.getChild("spawner");
        this.eyes = this.main.getChild("eyes");
        this.mouth = this.main.getChild("mouth");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The child parts below all use zero offsets, so this offset alone places the whole body.
        PartDefinition main = partdefinition.addOrReplaceChild("main", CubeListBuilder.create(), PartPose.offset(2.5F, 10.5F, -10.25F));

        main.addOrReplaceChild("inner_cube", CubeListBuilder.create().texOffs(0, 80).mirror().addBox(-18.5F, -22.5F, -5.75F, 32.0F, 32.0F, 32.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(0.0F, 0.0F, 0.0F));
        main.addOrReplaceChild("outer_cube", CubeListBuilder.create().texOffs(0, 0).addBox(-22.5F, -26.5F, -9.75F, 40.0F, 40.0F, 40.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
        main.addOrReplaceChild("spawner", CubeListBuilder.create().texOffs(120, 8).addBox(-10.5F, -13.0F, 2.45F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
        // The eyes pivot has no boxes of its own, so setting its yScale stretches both eye boxes
        // together about this pivot point.
        PartDefinition eyes = main.addOrReplaceChild("eyes", CubeListBuilder.create(), PartPose.offset(-3.0F, -8.5F, -8.75F));
        eyes.addOrReplaceChild("right_eye", CubeListBuilder.create().texOffs(128, 80).addBox(-4.5F, -4.0F, 0.5F, 15.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offset(-12.0F, -2.0F, 1.5F));
        eyes.addOrReplaceChild("left_eye", CubeListBuilder.create().texOffs(128, 104).addBox(-9.5F, -2.5F, 1.0F, 13.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(14.0F, -1.5F, 1.0F));
        main.addOrReplaceChild("mouth", CubeListBuilder.create().texOffs(128, 97).addBox(-8.5F, -2.0F, 2.0F, 17.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(6.0F, 2.5F, -8.75F));

        // Every texOffs above indexes into this 256x256 texture.
        return LayerDefinition.create(meshdefinition, 256, 256);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity instanceof SwarmCubeEntity swarmCube) {
            // ageInTicks carries the partial tick on top of the whole tick count, so subtracting
            // tickCount leaves the fraction; for example, 105.25 minus 105 gives 0.25.
            float partialTicks = ageInTicks - entity.tickCount;
            float fleeState = Mth.lerp(partialTicks, swarmCube.oFleeAnimationState, swarmCube.fleeAnimationState);
            // A flee state of 0 leaves the parts at their normal height, and a flee state of 0.5
            // gives a stretch of 1.2.
            float stretch = 1.0f + (fleeState * 0.4f);

            // The scales stay on the shared model parts until the next setupAnim call for a
            // SwarmCubeEntity sets them again.
            this.eyes.yScale = stretch;
            this.mouth.yScale = stretch;

        }
    }

    @Override
    public void renderToBuffer(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, int pColor) {
        // Only main is drawn directly; its children render through it, and any child whose visible
        // flag is false is skipped.
        this.main.render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
    }
}
