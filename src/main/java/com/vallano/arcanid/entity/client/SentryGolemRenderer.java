/*
 * Draws the sentry golem with a 0.5 shadow and picks one of five stone textures from the entity's
 * variant string, then lets SentryGolemRedstoneLayer paint the redstone tint over it.
 */
package com.vallano.arcanid.entity.client;

import com.vallano.arcanid.entity.custom.SentryGolemEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SentryGolemRenderer extends MobRenderer<SentryGolemEntity, SentryGolemModel<SentryGolemEntity>> {
    private static final ResourceLocation TEXTURE_STONE =
            ResourceLocation.parse("arcanid:textures/entity/sentry_golem_stone.png");
    private static final ResourceLocation TEXTURE_DIORITE =
            ResourceLocation.parse("arcanid:textures/entity/sentry_golem_diorite.png");
    private static final ResourceLocation TEXTURE_GRANITE =
            ResourceLocation.parse("arcanid:textures/entity/sentry_golem_granite.png");
    private static final ResourceLocation TEXTURE_ANDESITE =
            ResourceLocation.parse("arcanid:textures/entity/sentry_golem_andesite.png");
    private static final ResourceLocation TEXTURE_DEEPSLATE =
            ResourceLocation.parse("arcanid:textures/entity/sentry_golem_deepslate.png");

    public SentryGolemRenderer(EntityRendererProvider.Context context) {
        // 0.5F shadow radius
        super(context, new SentryGolemModel<>(context.bakeLayer(SentryGolemModel.LAYER_LOCATION)), 0.5f);

        // Layers run after the base model, so the tint covers whichever variant texture was
        // chosen.
        this.addLayer(new SentryGolemRedstoneLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(SentryGolemEntity entity) {
        // The literal sits on the left of equals, so a null variant gives false instead of
        // throwing. Any value other than diorite, granite, andesite or deepslate, including null
        // or a different letter case, falls through to the stone texture.
        if ("diorite".equals(entity.getVariant())) {
            return TEXTURE_DIORITE;
        }
        if ("granite".equals(entity.getVariant())) {
            return TEXTURE_GRANITE;
        }
        if ("andesite".equals(entity.getVariant())) {
            return TEXTURE_ANDESITE;
        }
        if ("deepslate".equals(entity.getVariant())) {
            return TEXTURE_DEEPSLATE;
        }

        return TEXTURE_STONE;
    }
}
