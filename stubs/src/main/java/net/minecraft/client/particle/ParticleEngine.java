// Stand-in for Minecraft's ParticleEngine: makes particles by the registered providers; keeps none.
package net.minecraft.client.particle;

import net.minecraft.core.particles.*;

public class ParticleEngine {
    private final java.util.Map<ParticleType<?>, ParticleProvider<?>> providers = new java.util.HashMap<>();
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> reg) { providers.put(type, reg.create(new SpriteSet() {})); }

    public Particle createParticle(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<ParticleOptions> p = (ParticleProvider<ParticleOptions>) providers.get(o.getType());
        return p == null ? null : p.createParticle(o, net.minecraft.client.Minecraft.getInstance().level, x, y, z, dx, dy, dz);
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> create(SpriteSet sprites); }
}
