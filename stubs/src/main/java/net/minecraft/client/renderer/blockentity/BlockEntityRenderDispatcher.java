// Stand-in for Minecraft's BlockEntityRenderDispatcher.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
    public static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>(); // stand-in only
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    // All built on first use; light comes from the level.
    public <E extends BlockEntity> void render(E be, float pt, com.mojang.blaze3d.vertex.PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf) {
        if (renderers.isEmpty()) PROVIDERS.forEach((t, p) -> renderers.put(t, p.create(new BlockEntityRendererProvider.Context())));
        BlockEntityRenderer<E> r = (BlockEntityRenderer<E>) renderers.get(be.getType());
        int light = be.getLevel().getMaxLocalRawBrightness(be.getBlockPos());
        // Packs one brightness as both block and sky light, so 15 gives 0xF000F0, while the game
        // reads each separately.
        if (r != null) r.render(be, pt, ps, buf, light << 4 | light << 20, net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY);
    }
}
