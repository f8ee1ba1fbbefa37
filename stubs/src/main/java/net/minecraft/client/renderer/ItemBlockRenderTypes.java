// Stand-in for Minecraft's ItemBlockRenderTypes: no chunks are drawn, so no layer is kept.
package net.minecraft.client.renderer;

public class ItemBlockRenderTypes {
    public static void setRenderLayer(net.minecraft.world.level.block.Block b, RenderType type) {}
}
