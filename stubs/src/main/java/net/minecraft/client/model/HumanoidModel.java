// Stand-in for Minecraft's HumanoidModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;

public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> extends EntityModel<T> {
    private static final String[] NAMES = {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
    public final ModelPart head;
    private final ModelPart[] parts = new ModelPart[7];

    public HumanoidModel(ModelPart root) {
        super(net.minecraft.client.renderer.RenderType::entityCutoutNoCull);
        for (int i = 0; i < 7; i++) parts[i] = root.getChild(NAMES[i]);
        head = parts[0];
    }

    // Pivots only: the mod's armor models replace every part.
    public static MeshDefinition createMesh(CubeDeformation grow, float dy) {
        MeshDefinition mesh = new MeshDefinition();
        float[] x = {0, 0, 0, -5, 5, -1.9F, 1.9F}, y = {0, 0, 0, 2, 2, 12, 12};
        for (int i = 0; i < 7; i++) mesh.getRoot().addOrReplaceChild(NAMES[i], CubeListBuilder.create(), PartPose.offset(x[i], y[i] + dy, 0));
        return mesh;
    }
    /**
     * Does nothing; the game's setupAnim swings the limbs and turns the head from these values.
     */
    public void setupAnim(T e, float a, float b, float c, float d, float f) {}
    public void renderToBuffer(PoseStack ps, VertexConsumer buf, int light, int overlay, int color) { for (ModelPart p : parts) p.render(ps, buf, light, overlay, color); }
    public void copyPropertiesTo(HumanoidModel<T> m) { for (int i = 0; i < 7; i++) m.parts[i].copyFrom(parts[i]); }
}
