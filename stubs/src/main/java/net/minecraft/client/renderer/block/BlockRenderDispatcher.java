// Stand-in for Minecraft's BlockRenderDispatcher: draws nothing.
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
    public void renderSingleBlock(net.minecraft.world.level.block.state.BlockState s, com.mojang.blaze3d.vertex.PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf, int light, int overlay) {}
}
