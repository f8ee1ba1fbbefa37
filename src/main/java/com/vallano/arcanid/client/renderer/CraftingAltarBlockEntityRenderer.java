package com.vallano.arcanid.client.renderer;

import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.vallano.arcanid.block.entity.CraftingAltarBlockEntity;
import com.vallano.arcanid.item.ModItems;
import com.vallano.arcanid.recipe.AltarRecipe;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

/**
 * Shows the tracked recipe's result turning above the altar. During the ritual it rises one block,
 * spins faster, grows and glows, all by the ritual's progress.
 */
public class CraftingAltarBlockEntityRenderer implements BlockEntityRenderer<CraftingAltarBlockEntity> {

    public CraftingAltarBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(CraftingAltarBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Level level = blockEntity.getLevel();
        ResourceLocation recipeId = blockEntity.getTrackedRecipeId();
        if (level == null || recipeId == null) return;

        ItemStack result = getResult(level, recipeId);
        if (result.isEmpty()) return;

        float time = level.getGameTime() + partialTick;
        // 0 outside the ritual, then 0 to 1 over its 100 ticks. For example, tick 50 gives 0.5.
        float progress = blockEntity.isRitualActive()
                ? Mth.clamp((blockEntity.getRitualTicks() + partialTick) / CraftingAltarBlockEntity.RITUAL_DURATION, 0.0F, 1.0F)
                : 0.0F;

        poseStack.pushPose();

        // Hovers 1.25 above the altar's base, bobbing by 0.05, and the ritual lifts it a block.
        poseStack.translate(0.5, 1.25 + Mth.sin(time * 0.1F) * 0.05F + progress, 0.5);
        // Two degrees per tick at rest. The extra turn grows with progress squared, so the spin
        // speeds up smoothly instead of jumping when the ritual starts.
        poseStack.mulPose(Axis.YP.rotationDegrees(time * 2.0F + progress * progress * 720.0F));
        float scale = 0.75F + progress * 0.25F;
        poseStack.scale(scale, scale, scale);

        // Full brightness (15728880) during the ritual, so the item glows whatever the light.
        int light = blockEntity.isRitualActive() ? 15728880 : packedLight;

        Minecraft.getInstance().getItemRenderer().renderStatic(
                result,
                ItemDisplayContext.GROUND,
                light,
                packedOverlay,
                poseStack,
                bufferSource,
                level,
                (int) blockEntity.getBlockPos().asLong()
        );

        poseStack.popPose();
    }

    /**
     * Etheris has no recipe file, since its pattern comes from the world seed, so its result is
     * the item itself, as in CraftingAltarBlockEntity. An unknown id gives an empty stack.
     */
    private static ItemStack getResult(Level level, ResourceLocation recipeId) {
        if (recipeId.toString().equals("arcanid:etheris")) {
            return new ItemStack(ModItems.ETHERIS.get());
        }
        Optional<RecipeHolder<?>> holderOpt = level.getRecipeManager().byKey(recipeId);
        if (holderOpt.isPresent() && holderOpt.get().value() instanceof AltarRecipe recipe) {
            return recipe.result();
        }
        return ItemStack.EMPTY;
    }
}
