// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer: vanilla items draw nothing.
package net.minecraft.client.renderer;

import net.minecraft.world.item.*;

public class BlockEntityWithoutLevelRenderer {
    /**
     * Both arguments are ignored, unlike the game's renderer, which keeps them.
     */
    public BlockEntityWithoutLevelRenderer(net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher d, net.minecraft.client.model.geom.EntityModelSet m) {}
    public void renderByItem(ItemStack s, ItemDisplayContext ctx, com.mojang.blaze3d.vertex.PoseStack ps, MultiBufferSource buf, int light, int overlay) {}
}
