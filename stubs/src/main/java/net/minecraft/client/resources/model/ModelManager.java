// Stand-in for Minecraft's ModelManager.
package net.minecraft.client.resources.model;

import java.util.*;

public class ModelManager {
    public static final Set<ModelResourceLocation> ADDITIONAL = new HashSet<>(); // stand-in only: from ModelEvent

    // An unregistered standalone model is the missing model.
    public BakedModel getModel(ModelResourceLocation m) {
        return new BakedModel(ADDITIONAL.contains(m) || m.variant().equals("inventory") ? m : ModelResourceLocation.standalone(net.minecraft.resources.ResourceLocation.withDefaultNamespace("builtin/missing")));
    }
}
