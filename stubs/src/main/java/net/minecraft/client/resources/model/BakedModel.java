// Stand-in for Minecraft's BakedModel: the location it was baked from; no quads.
package net.minecraft.client.resources.model;

public record BakedModel(ModelResourceLocation location) {} // stand-in only: the game's is an interface
