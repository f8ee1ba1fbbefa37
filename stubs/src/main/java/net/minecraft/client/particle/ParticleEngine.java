// Stand-in for Minecraft's ParticleEngine: makes particles by the registered providers; keeps none.
package net.minecraft.client.particle;

import net.minecraft.core.particles.*;

public class ParticleEngine {
    private final java.util.Map<ParticleType<?>, ParticleProvider<?>> providers = new java.util.HashMap<>();
    // The sprite set holds the textures that particles/<name>.json lists; without the file it stays empty.
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> reg) {
        var id = net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        // Read once here from the classpath, whereas the game loads particle descriptions on each
        // resource reload.
        String json = net.minecraft.resources.ClasspathResources.read("assets", "particles/", id);
        var textures = json == null ? java.util.List.<com.google.gson.JsonElement>of() : com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("textures").asList();
        providers.put(type, reg.create(random -> net.minecraft.resources.ResourceLocation.parse(textures.get(random.nextInt(textures.size())).getAsString())));
    }

    public Particle createParticle(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<ParticleOptions> p = (ParticleProvider<ParticleOptions>) providers.get(o.getType());
        return p == null ? null : p.createParticle(o, net.minecraft.client.Minecraft.getInstance().level, x, y, z, dx, dy, dz);
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> create(SpriteSet sprites); }
}
