// Stand-in for Minecraft's EntityModelSet: bakes the registered layers; an unknown layer fails.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    public static final java.util.Map<ModelLayerLocation, LayerDefinition> ROOTS = new java.util.HashMap<>(); // stand-in only
    public ModelPart bakeLayer(ModelLayerLocation layer) { return ROOTS.get(layer).bakeRoot(); } // a fresh tree per call
}
