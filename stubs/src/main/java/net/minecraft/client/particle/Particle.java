// Stand-in for Minecraft's Particle: moves, ages and dies; never drawn.
package net.minecraft.client.particle;

public abstract class Particle {
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected boolean removed;
    protected final net.minecraft.util.RandomSource random = net.minecraft.util.RandomSource.create();
    protected int age, lifetime = 20;
    protected float gravity, alpha = 1, roll, oRoll;

    public Particle(net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.x = xo = x; this.y = yo = y; this.z = zo = z;
        this.xd = xd; this.yd = yd; this.zd = zd;
    }

    public void tick() {
        xo = x; yo = y; zo = z;
        if (age++ >= lifetime) remove();
        else move(xd, yd -= 0.04 * gravity, zd);
    }

    // No collision: particle motion is only animation.
    public void move(double dx, double dy, double dz) { x += dx; y += dy; z += dz; }
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
    public abstract ParticleRenderType getRenderType();
}
