// Stand-in for Minecraft's ThrownItemRenderer: draws the item.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;

public class ThrownItemRenderer<T extends net.minecraft.world.entity.Entity & net.minecraft.world.entity.projectile.ItemSupplier> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context ctx) { super(ctx); }
    public void render(T e, float yaw, float pt, com.mojang.blaze3d.vertex.PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf, int light) {
        // Drawn unscaled and unturned, while the game first turns the item to face the camera.
        net.minecraft.client.Minecraft.getInstance().getItemRenderer().renderStatic(e.getItem(), net.minecraft.world.item.ItemDisplayContext.GROUND, light, net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY, ps, buf, e.level(), e.getId());
    }
    public ResourceLocation getTextureLocation(T e) { return ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png"); }
}
