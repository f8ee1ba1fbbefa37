// Stand-in for Minecraft's ClientLevel: particles go to the particle engine.
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    protected ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }
    public static ClientLevel create(ResourceKey<Level> dimension) { return new ClientLevel(dimension); } // stand-in only
    /**
     * Skips the game's culling by distance and particle setting.
     */
    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed); }
}
