// Stand-in for Minecraft's ModelLayerLocation: a model and layer name, as a map key.
package net.minecraft.client.model.geom;

public record ModelLayerLocation(net.minecraft.resources.ResourceLocation model, String layer) {}
