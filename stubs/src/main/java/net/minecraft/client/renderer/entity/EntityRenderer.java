// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity> {
    protected EntityRenderer(EntityRendererProvider.Context ctx) {}
    /**
     * Draws nothing, while the game's base renderer also draws the name tag.
     */
    public void render(T e, float yaw, float pt, com.mojang.blaze3d.vertex.PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf, int light) {}
    public abstract net.minecraft.resources.ResourceLocation getTextureLocation(T e);
}
