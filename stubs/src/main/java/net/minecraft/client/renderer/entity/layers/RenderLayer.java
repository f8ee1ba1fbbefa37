// Stand-in for Minecraft's RenderLayer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;

/**
 * Lacks the game's static coloured-cutout render helpers.
 */
public abstract class RenderLayer<T extends net.minecraft.world.entity.Entity, M extends EntityModel<T>> {
    private final RenderLayerParent<T, M> parent;
    public RenderLayer(RenderLayerParent<T, M> parent) { this.parent = parent; }
    public M getParentModel() { return parent.getModel(); }
    protected net.minecraft.resources.ResourceLocation getTextureLocation(T e) { return parent.getTextureLocation(e); }
    public abstract void render(com.mojang.blaze3d.vertex.PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf, int light, T e, float swing, float swingAmount, float pt, float age, float headYaw, float headPitch);
}
