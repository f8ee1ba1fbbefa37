// Stand-in for Minecraft's EntityModelSet: bakes the registered layers.
package net.minecraft.client.model.geom;

import java.util.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private static final Map<ModelLayerLocation, LayerDefinition> ROOTS = new HashMap<>();
    public static void register(ModelLayerLocation layer, LayerDefinition def) { ROOTS.put(layer, def); } // stand-in only

    // A fresh tree per call: models never share parts.
    public ModelPart bakeLayer(ModelLayerLocation layer) {
        LayerDefinition def = ROOTS.get(layer);
        if (def == null) throw new IllegalArgumentException("No model for layer " + layer);
        return def.bakeRoot();
    }
}
