/*
 * Draws the carapace usurper with its model, a fixed texture and a 0.5 shadow, then hands each
 * frame to CarapaceUsurperSkullLayer, which adds the skull or player head on top.
 */
package com.vallano.arcanid.entity.client;

import com.vallano.arcanid.entity.custom.CarapaceUsurperEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CarapaceUsurperRenderer extends MobRenderer<CarapaceUsurperEntity, CarapaceUsurperModel<CarapaceUsurperEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("arcanid", "textures/entity/carapace_usurper.png");

    public CarapaceUsurperRenderer(EntityRendererProvider.Context context) {
        // The model layer location comes from the model class itself rather than from
        // ModModelLayers.
        super(context, new CarapaceUsurperModel<>(context.bakeLayer(CarapaceUsurperModel.LAYER_LOCATION)), 0.5f);

        this.addLayer(new CarapaceUsurperSkullLayer(this));
    }


    @Override
    public ResourceLocation getTextureLocation(CarapaceUsurperEntity entity) {
        return TEXTURE;
    }
}
