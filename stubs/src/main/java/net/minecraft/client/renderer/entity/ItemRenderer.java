// Stand-in for Minecraft's ItemRenderer.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.item.*;

public class ItemRenderer {
    public final List<BakedModel> renderedModels = new ArrayList<>(); // stand-in only: models drawn
    private final BlockEntityWithoutLevelRenderer bewlr = new BlockEntityWithoutLevelRenderer(null, null);
    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() { return bewlr; }

    // The client extension's renderer, if any, else the item model.
    public void renderStatic(ItemStack s, ItemDisplayContext ctx, int light, int overlay, PoseStack ps, MultiBufferSource buf, net.minecraft.world.level.Level level, int seed) {
        if (s.isEmpty()) return;
        BlockEntityWithoutLevelRenderer custom = net.neoforged.neoforge.client.extensions.common.IClientItemExtensions.of(s).getCustomRenderer();
        if (custom != bewlr) {
            ps.pushPose();
            ps.translate(-0.5, -0.5, -0.5);
            custom.renderByItem(s, ctx, ps, buf, light, overlay);
            ps.popPose();
        } else {
            var id = net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(s.getItem());
            renderModelLists(Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.inventory(id)), s, light, overlay, ps,
                    getFoilBufferDirect(buf, RenderType.translucent(), true, s.hasFoil()));
        }
    }

    public void renderModelLists(BakedModel m, ItemStack s, int light, int overlay, PoseStack ps, VertexConsumer buf) { renderedModels.add(m); }

    public static VertexConsumer getFoilBufferDirect(MultiBufferSource buf, RenderType type, boolean noEntity, boolean glint) { return buf.getBuffer(type); } // no glint drawn
}
