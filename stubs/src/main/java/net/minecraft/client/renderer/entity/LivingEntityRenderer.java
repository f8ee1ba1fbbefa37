// Stand-in for Minecraft's LivingEntityRenderer: poses and draws the model, then each layer.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();
    public LivingEntityRenderer(EntityRendererProvider.Context ctx, M model, float shadow) { super(ctx); this.model = model; } // no shadow drawn
    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
    public M getModel() { return model; }

    // Limbs stay still; rotations are not interpolated. Models are built upside down facing north.
    public void render(T e, float yaw, float pt, PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf, int light) {
        float body = e.yBodyRot, head = Mth.wrapDegrees(e.yHeadRot - body), pitch = e.getXRot(), age = e.tickCount + pt;
        ps.pushPose();
        ps.mulPose(com.mojang.math.Axis.YP.rotationDegrees(180 - body));
        ps.scale(-1, -1, 1);
        scale(e, ps, pt);
        ps.translate(0, -1.501, 0);
        model.setupAnim(e, 0, 0, age, head, pitch);
        model.renderToBuffer(ps, buf.getBuffer(model.renderType(getTextureLocation(e))), light, getOverlayCoords(e, 0), -1);
        for (RenderLayer<T, M> l : layers) l.render(ps, buf, light, e, 0, 0, pt, age, head, pitch);
        ps.popPose();
    }

    protected void scale(T e, PoseStack ps, float partialTick) {}
    public static int getOverlayCoords(LivingEntity e, float u) { return net.minecraft.client.renderer.texture.OverlayTexture.pack((int) (u * 15), e.hurtTime > 0 || e.deathTime > 0 ? 3 : 10); }
}
