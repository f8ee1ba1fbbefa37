/*
 * Holds the model layer keys that renderers pass to bakeLayer; each key pairs an arcanid resource
 * location with the main layer name, and the baked model has to be registered under the same key.
 */
package com.vallano.arcanid.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * Model layer locations for the mod's entity models.
 */
public class ModModelLayers {
    public static final ModelLayerLocation ENDERFLIES_LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("arcanid", "enderflies"), 
            "main"
    );

    public static final ModelLayerLocation PICASSO_BUG = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("arcanid", "picasso_bug"),
            "main"
    );
}
