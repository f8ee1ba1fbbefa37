// Stand-in for Minecraft's TextureSheetParticle: picks a sprite, draws nothing.
package net.minecraft.client.particle;

public abstract class TextureSheetParticle extends Particle {
    protected float quadSize;
    protected TextureSheetParticle(net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { super(level, x, y, z, xd, yd, zd); }
    public void pickSprite(SpriteSet sprites) { sprites.get(random); } // an empty set fails, as the game's does
}
