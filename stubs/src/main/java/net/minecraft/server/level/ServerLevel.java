// Stand-in for Minecraft's ServerLevel: seed, saved data, sent particles, the End fight.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.dimension.end.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public final List<SentParticle> sentParticles = new ArrayList<>(); // stand-in only
    private final long seed;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final EndDragonFight dragonFight;
    protected ServerLevel(long seed, ResourceKey<Level> dimension) { super(dimension, false); this.seed = seed; dragonFight = dimension == END ? new EndDragonFight() : null; }
    public static ServerLevel create(long seed, ResourceKey<Level> dimension) { return new ServerLevel(seed, dimension); } // stand-in only
    public record SentParticle(ParticleOptions type, double x, double y, double z, int count) {}
    public long getSeed() { return seed; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public EndDragonFight getDragonFight() { return dragonFight; }
    public Entity getEntity(UUID uuid) { return getAllEntities().stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null); }
    /**
     * xDist, yDist, zDist and speed are ignored, so every particle starts exactly at x, y, z with
     * no motion; the game spreads them by those values and returns how many players it sent them
     * to, not count.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        sentParticles.add(new SentParticle(type, x, y, z, count));
        // The game sends them to the clients, whose levels add them; here the one client makes them.
        for (int i = 0; i < count; i++) net.minecraft.client.Minecraft.getInstance().particleEngine.createParticle(type, x, y, z, 0, 0, 0);
        return count;
    }
}
