// Stand-in for Minecraft's ModelLayerLocation: an identity key (the mod reuses its constants).
package net.minecraft.client.model.geom;

public final class ModelLayerLocation {
    private final String name;
    public ModelLayerLocation(net.minecraft.resources.ResourceLocation model, String layer) { name = model + "#" + layer; }
    public String toString() { return name; }
}
