// Stand-in for Minecraft's ItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.item.*;

public class ItemRenderer {
    public final java.util.List<BakedModel> renderedModels = new java.util.ArrayList<>(); // stand-in only: models drawn
    private final BlockEntityWithoutLevelRenderer bewlr = new BlockEntityWithoutLevelRenderer(null, null);
    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() { return bewlr; }

    // The client extension's renderer when the item model's parent is builtin/entity, else the item model.
    public void renderStatic(ItemStack s, ItemDisplayContext ctx, int light, int overlay, PoseStack ps, MultiBufferSource buf, net.minecraft.world.level.Level level, int seed) {
        if (s.isEmpty()) return;
        var id = net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(s.getItem());
        String json = net.minecraft.resources.ClasspathResources.read("assets", "models/item/", id);
        var parent = json == null ? null : com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("parent");
        // Only a direct parent of builtin/entity counts here, while the game follows inherited
        // parents through the baked model.
        if (parent != null && net.minecraft.resources.ResourceLocation.parse(parent.getAsString()).equals(net.minecraft.resources.ResourceLocation.withDefaultNamespace("builtin/entity")))
            net.neoforged.neoforge.client.extensions.common.IClientItemExtensions.of(s).getCustomRenderer().renderByItem(s, ctx, ps, buf, light, overlay);
        else renderModelLists(net.minecraft.client.Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.inventory(id)),
                s, light, overlay, ps, getFoilBufferDirect(buf, RenderType.translucent(), true, s.hasFoil()));
    }
    /**
     * Records the model instead of emitting its quads.
     */
    public void renderModelLists(BakedModel m, ItemStack s, int light, int overlay, PoseStack ps, VertexConsumer buf) { renderedModels.add(m); }
    public static VertexConsumer getFoilBufferDirect(MultiBufferSource buf, RenderType type, boolean noEntity, boolean glint) { return buf.getBuffer(type); } // no glint drawn
}
