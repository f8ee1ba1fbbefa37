// Stand-in for Minecraft's ClientLevel: a client level; particles go to the particle engine.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    // stand-in only: every particle added, in order.
    public final List<AddedParticle> addedParticles = new ArrayList<>();

    protected ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }
    // stand-in only
    public static ClientLevel create(ResourceKey<Level> dimension) { return new ClientLevel(dimension); }
    public record AddedParticle(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}

    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        addedParticles.add(new AddedParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed));
        Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
