// Stand-in for Minecraft's ModelManager.
package net.minecraft.client.resources.model;

import java.util.*;

public class ModelManager {
    public static final Set<ModelResourceLocation> ADDITIONAL = new HashSet<>(); // stand-in only: from ModelEvent

    // A standalone model that is unregistered or has no models/<path>.json is the missing model.
    public BakedModel getModel(ModelResourceLocation m) {
        boolean standalone = ADDITIONAL.contains(m) && net.minecraft.resources.ClasspathResources.read("assets", "models/", m.id()) != null;
        return new BakedModel(standalone || m.variant().equals("inventory") ? m : ModelResourceLocation.standalone(net.minecraft.resources.ResourceLocation.withDefaultNamespace("builtin/missing")));
    }
}
