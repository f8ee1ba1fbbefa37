package com.vallano.arcanid.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.vallano.arcanid.block.entity.JarBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Draws what the jar holds: a caught entity shrunk to fit, or else the stored item. Liquids are not
 * drawn here. Nothing is drawn while the altar's ritual hides the jar.
 */
public class JarBlockEntityRenderer implements BlockEntityRenderer<JarBlockEntity> {

    /**
     * The largest side, in blocks, a caught entity is scaled down to, so it stays inside the glass.
     */
    private static final float ENTITY_FIT = 0.4F;

    public JarBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(JarBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Level level = blockEntity.getLevel();
        if (level == null || blockEntity.isHidden()) return;

        // The render entity also covers a visual-only entity kept after a ritual, which no longer
        // counts as ENTITY mode, so it is asked for whatever the mode.
        Entity entity = blockEntity.getRenderEntity(level);
        if (entity != null) {
            poseStack.pushPose();
            poseStack.translate(0.5, 0.0625, 0.5);
            // A 1 by 1 slime becomes 0.4; entities already smaller than that keep their size.
            float size = Math.max(entity.getBbWidth(), entity.getBbHeight());
            float scale = size > ENTITY_FIT ? ENTITY_FIT / size : 1.0F;
            poseStack.scale(scale, scale, scale);
            // Turns slowly, one degree per tick, so the catch can be seen from every side.
            poseStack.mulPose(Axis.YP.rotationDegrees(level.getGameTime() + partialTick));
            Minecraft.getInstance().getEntityRenderDispatcher().render(
                    entity,
                    0, 0, 0,
                    0.0F,
                    partialTick,
                    poseStack,
                    bufferSource,
                    packedLight
            );
            poseStack.popPose();
            return;
        }

        ItemStack item = blockEntity.getItem();
        if (item.isEmpty()) return;

        poseStack.pushPose();
        poseStack.translate(0.5, 0.25, 0.5);
        poseStack.scale(0.6F, 0.6F, 0.6F);
        Minecraft.getInstance().getItemRenderer().renderStatic(
                item,
                ItemDisplayContext.GROUND,
                packedLight,
                packedOverlay,
                poseStack,
                bufferSource,
                level,
                (int) blockEntity.getBlockPos().asLong()
        );
        poseStack.popPose();
    }
}
