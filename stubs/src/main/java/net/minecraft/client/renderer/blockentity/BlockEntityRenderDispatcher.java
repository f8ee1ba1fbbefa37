// Stand-in for Minecraft's BlockEntityRenderDispatcher.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers;
    public static void register(BlockEntityType<?> type, BlockEntityRendererProvider<?> p) { PROVIDERS.put(type, p); } // stand-in only

    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E be) {
        if (renderers == null) {
            Map<BlockEntityType<?>, BlockEntityRenderer<?>> built = new HashMap<>();
            PROVIDERS.forEach((type, p) -> built.put(type, p.create(new BlockEntityRendererProvider.Context())));
            renderers = built;
        }
        return (BlockEntityRenderer<E>) renderers.get(be.getType());
    }

    // Block and sky light from the level.
    public <E extends BlockEntity> void render(E be, float pt, com.mojang.blaze3d.vertex.PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf) {
        BlockEntityRenderer<E> r = getRenderer(be);
        int light = be.getLevel().getMaxLocalRawBrightness(be.getBlockPos());
        if (r != null) r.render(be, pt, ps, buf, light << 4 | light << 20, OverlayTexture.NO_OVERLAY);
    }
}
