// Stand-in for Minecraft's SpriteSet: hands out the texture names of a particle description; no textures are loaded.
package net.minecraft.client.particle;

public interface SpriteSet {
    net.minecraft.resources.ResourceLocation get(net.minecraft.util.RandomSource random); // stand-in only: the game's gives a sprite
}
