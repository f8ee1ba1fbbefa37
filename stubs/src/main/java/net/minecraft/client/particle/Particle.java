// Stand-in for Minecraft's Particle: nothing ticks or draws it.
package net.minecraft.client.particle;

public abstract class Particle {
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected boolean removed;
    protected final net.minecraft.util.RandomSource random = net.minecraft.util.RandomSource.create();
    protected int age, lifetime = 20;
    protected float gravity, alpha = 1, roll, oRoll;

    public Particle(net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.x = x; this.y = y; this.z = z; this.xd = xd; this.yd = yd; this.zd = zd;
    }
    /**
     * Empty; the game's tick moves, ages and, at lifetime, removes the particle.
     */
    public void tick() {}
    public void move(double dx, double dy, double dz) { x += dx; y += dy; z += dz; } // no collision
    public void remove() { removed = true; }
    public abstract ParticleRenderType getRenderType();
}
