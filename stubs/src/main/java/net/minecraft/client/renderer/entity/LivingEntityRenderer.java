// Stand-in for Minecraft's LivingEntityRenderer: poses and draws the model, then each layer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final java.util.List<RenderLayer<T, M>> layers = new java.util.ArrayList<>();
    public LivingEntityRenderer(EntityRendererProvider.Context ctx, M model, float shadow) { super(ctx); this.model = model; } // no shadow drawn
    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
    public M getModel() { return model; }

    // Limbs stay still; rotations are not interpolated; the model is not turned to the body.
    public void render(T e, float yaw, float pt, PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf, int light) {
        float head = net.minecraft.util.Mth.wrapDegrees(e.yHeadRot - e.yBodyRot), pitch = e.getXRot(), age = e.tickCount + pt;
        ps.pushPose();
        // Only the scale hook runs here, while the game also mirrors the pose on x and y and
        // shifts it down about 1.5 blocks.
        scale(e, ps, pt);
        model.setupAnim(e, 0, 0, age, head, pitch);
        model.renderToBuffer(ps, buf.getBuffer(model.renderType(getTextureLocation(e))), light, getOverlayCoords(e, 0), -1);
        for (RenderLayer<T, M> l : layers) l.render(ps, buf, light, e, 0, 0, pt, age, head, pitch);
        ps.popPose();
    }
    protected void scale(T e, PoseStack ps, float pt) {}
    public static int getOverlayCoords(LivingEntity e, float u) { return net.minecraft.client.renderer.texture.OverlayTexture.pack((int) (u * 15), e.hurtTime > 0 || e.deathTime > 0 ? 3 : 10); }
}
