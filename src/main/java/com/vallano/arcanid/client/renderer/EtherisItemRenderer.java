/*
 * Draws the etheris item as two standalone baked models layered in one call. The base model uses
 * the incoming light and gets the enchantment glint when the stack has foil. The emissive model is
 * drawn over it at full brightness, so it looks lit whatever the surrounding light.
 */
package com.vallano.arcanid.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class EtherisItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Models are addressed by the standalone variant, not through the item's own model, and are
     * fetched from the model manager on every render.
     */
    private static final ModelResourceLocation BASE_MODEL =
            new ModelResourceLocation(ResourceLocation.parse("arcanid:item/etheris_base"), "standalone");
    private static final ModelResourceLocation EMISSIVE_MODEL =
            new ModelResourceLocation(ResourceLocation.parse("arcanid:item/etheris_emissive"), "standalone");

    public EtherisItemRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Minecraft mc = Minecraft.getInstance();

        ItemRenderer itemRenderer = mc.getItemRenderer();
        BakedModel baseModel = mc.getModelManager().getModel(BASE_MODEL);
        BakedModel emissiveModel = mc.getModelManager().getModel(EMISSIVE_MODEL);

        RenderType baseLayer = RenderType.translucent();
        // getFoilBufferDirect adds the glint overlay to the translucent buffer only when hasFoil
        // is true.
        VertexConsumer baseConsumer = ItemRenderer.getFoilBufferDirect(buffer, baseLayer, true, stack.hasFoil());
        itemRenderer.renderModelLists(baseModel, stack, packedLight, packedOverlay, poseStack, baseConsumer);

        RenderType emissiveLayer = RenderType.translucent();
        // The emissive layer takes a plain buffer, so the glint never covers the glowing part.
        VertexConsumer emissiveConsumer = buffer.getBuffer(emissiveLayer);

        // Packed light holds block light in the low 16 bits and sky light in the high 16; 240 in
        // both is level 15 shifted left by 4, the maximum brightness.
        int fullBrightLight = 240 << 16 | 240;
        itemRenderer.renderModelLists(emissiveModel, stack, fullBrightLight, packedOverlay, poseStack, emissiveConsumer);
    }
}
