// Stand-in for Minecraft's TextureSheetParticle.
package net.minecraft.client.particle;

public abstract class TextureSheetParticle extends Particle {
    protected float quadSize = 0.1F;
    protected net.minecraft.client.renderer.texture.TextureAtlasSprite sprite;
    protected TextureSheetParticle(net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { super(level, x, y, z, xd, yd, zd); }
    public void pickSprite(SpriteSet sprites) { sprite = sprites.get(random); }
}
