/*
 * Renders the suspicious skull block entity by drawing a vanilla skull item in head display mode.
 * The skull is centred on the block and turned to match the block's 16-step ROTATION property. If
 * the block entity reports a player head and has a copied profile, a player head carrying that
 * profile is drawn; otherwise a plain skeleton skull is drawn. A new stack is built on every
 * frame.
 */
package com.vallano.arcanid.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.vallano.arcanid.block.custom.SuspiciousSkullBlock;
import com.vallano.arcanid.block.entity.SuspiciousSkullBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ResolvableProfile;

public class SuspiciousSkullBER implements BlockEntityRenderer<com.vallano.arcanid.block.entity.SuspiciousSkullBlockEntity> {

    public SuspiciousSkullBER(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(com.vallano.arcanid.block.entity.SuspiciousSkullBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Push and pop keep these translations and rotations from leaking into later renders.
        poseStack.pushPose();

        poseStack.translate(0.5, 0.0, 0.5);

        // If the state lacks ROTATION, index 0 is used rather than letting getValue throw.
        int rotationIndex = blockEntity.getBlockState().hasProperty(SuspiciousSkullBlock.ROTATION)
                ? blockEntity.getBlockState().getValue(SuspiciousSkullBlock.ROTATION) : 0;
        // Each step is 22.5°; for example, index 4 gives 90°, applied as a negative Y rotation.
        float yRot = rotationIndex * 360 / 16.0f;
        poseStack.mulPose(Axis.YP.rotationDegrees(-yRot));

        poseStack.translate(0.0, 0.5, 0.0);

        ResolvableProfile profile = blockEntity.getCopiedProfile();
        ItemStack skullStack;

        // Both checks must pass; a player-head flag without a profile still shows a skeleton
        // skull.
        if (blockEntity.hasPlayerHead() && profile != null) {
            skullStack = new ItemStack(Items.PLAYER_HEAD);
            skullStack.set(DataComponents.PROFILE, profile);
        } else {
            skullStack = new ItemStack(Items.SKELETON_SKULL);
        }

        Minecraft.getInstance().getItemRenderer().renderStatic(
                skullStack,
                ItemDisplayContext.HEAD,
                packedLight,
                packedOverlay,
                poseStack,
                bufferSource,
                blockEntity.getLevel(),
                (int) blockEntity.getBlockPos().asLong()
        );

        poseStack.popPose();
    }
}
