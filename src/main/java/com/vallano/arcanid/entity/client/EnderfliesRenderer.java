package com.vallano.arcanid.entity.client;

import com.vallano.arcanid.entity.custom.EnderfliesEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EnderfliesRenderer extends MobRenderer<EnderfliesEntity, EnderfliesModel<EnderfliesEntity>> {
    
    // Define where to find the texture file in your resources folder
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("arcanid", "textures/entity/ender_flies.png");

    /**
     * A shadow radius of 0.0 draws no shadow. The glow layer then redraws the model with the same
     * texture.
     */
    public EnderfliesRenderer(EntityRendererProvider.Context context) {
        // This links the Entity, the Model, and the Shadow size together
        // We use context.bakeLayer to load the model layer
        super(context, new EnderfliesModel<>(context.bakeLayer(ModModelLayers.ENDERFLIES_LAYER)), 0.0f);

        this.addLayer(new EnderfliesGlowLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(EnderfliesEntity pEntity) {
        return TEXTURE;
    }
}
