// Stand-in for Minecraft's ModelManager.
package net.minecraft.client.resources.model;

import java.util.*;

public class ModelManager {
    private static final Set<ModelResourceLocation> ADDITIONAL = new HashSet<>();
    public static void registerAdditional(ModelResourceLocation m) { ADDITIONAL.add(m); } // stand-in only: from ModelEvent.RegisterAdditional

    // An unregistered standalone model is the missing model.
    public BakedModel getModel(ModelResourceLocation m) {
        boolean known = ADDITIONAL.contains(m) || m.variant().equals("inventory");
        return new BakedModel(known ? m : ModelResourceLocation.standalone(net.minecraft.resources.ResourceLocation.withDefaultNamespace("builtin/missing")));
    }
}
