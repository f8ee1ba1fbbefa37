// Stand-in for Minecraft's TextureAtlasSprite: no pixels.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {}
