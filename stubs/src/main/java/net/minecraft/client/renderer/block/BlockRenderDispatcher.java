// Stand-in for Minecraft's BlockRenderDispatcher.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.*;

public class BlockRenderDispatcher {
    public void renderSingleBlock(net.minecraft.world.level.block.state.BlockState s, com.mojang.blaze3d.vertex.PoseStack ps, MultiBufferSource buf, int light, int overlay) {
        if (!s.isAir()) buf.getBuffer(ItemBlockRenderTypes.getChunkRenderType(s));
    }
}
