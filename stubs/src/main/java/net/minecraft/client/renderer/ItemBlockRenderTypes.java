// Stand-in for Minecraft's ItemBlockRenderTypes.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> TYPES = new HashMap<>();
    public static void setRenderLayer(Block b, RenderType type) { TYPES.put(b, type); }
    public static RenderType getChunkRenderType(net.minecraft.world.level.block.state.BlockState s) { return TYPES.getOrDefault(s.getBlock(), RenderType.solid()); }
}
