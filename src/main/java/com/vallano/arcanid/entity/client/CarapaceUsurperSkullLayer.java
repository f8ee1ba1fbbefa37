/*
 * Renders the head item the carapace usurper wears: nothing when its skull is broken and there is
 * no player head, otherwise a player head or a skeleton skull placed at the model's skull anchor.
 * The position comes from the parent model's translateToSkull, then fixed offsets, a flip and a
 * tilt, and the item renderer draws the result in the head display context.
 */
package com.vallano.arcanid.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.vallano.arcanid.entity.custom.CarapaceUsurperEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CarapaceUsurperSkullLayer extends RenderLayer<CarapaceUsurperEntity, CarapaceUsurperModel<CarapaceUsurperEntity>> {
    public CarapaceUsurperSkullLayer(RenderLayerParent<CarapaceUsurperEntity, CarapaceUsurperModel<CarapaceUsurperEntity>> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CarapaceUsurperEntity entity,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        // If the skull is broken and no player head replaces it, render nothing
        if (entity.hasBrokenSkull() && !entity.hasPlayerHead()) {
            // Returning before pushPose keeps the pose stack balanced.
            return;
        }

        poseStack.pushPose();

        // 1. Move to the skull anchor
        this.getParentModel().translateToSkull(poseStack);

        // 2. Fine-tune position
        poseStack.translate(0.0, -0.02, 0.19);

        // 3. Rotation & Scaling:
        // Scale with -1.0F on Y and Z to flip the item right side up.
        poseStack.scale(1.0F, -1.0F, -1.0F);
        // Flipping Y and Z together is the same as a 180 degree turn about X, so handedness and
        // face winding stay intact; the -55 degree X tilt then angles the item.
        poseStack.mulPose(Axis.XP.rotationDegrees(-55.0F));

        // 4. Determine what to render
        ItemStack skullItem;
        if (entity.hasPlayerHead()) {
            skullItem = entity.getItemBySlot(EquipmentSlot.HEAD);
            // If the player-head flag is set but the head slot is empty, a plain player head is
            // shown instead of nothing.
            if (skullItem.isEmpty()) {
                skullItem = new ItemStack(Items.PLAYER_HEAD);
            }
        } else {
            skullItem = new ItemStack(Items.SKELETON_SKULL);
        }

        // The entity id is passed as the render seed.
        Minecraft.getInstance().getItemRenderer().renderStatic(
                skullItem,
                ItemDisplayContext.HEAD,
                packedLight,
                OverlayTexture.NO_OVERLAY,
                poseStack,
                bufferSource,
                entity.level(),
                entity.getId()
        );

        poseStack.popPose();
    }
}
