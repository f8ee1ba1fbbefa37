// Stand-in for NeoForge's FinalizeSpawnEvent: a cancelled spawn is not added.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.*;

public class FinalizeSpawnEvent extends Event implements ICancellableEvent {
    private final Mob mob;
    private final ServerLevelAccessor level;
    private boolean spawnCancelled;
    /**
     * Only the mob and level are carried; NeoForge's event also holds the spawn position,
     * difficulty and spawn type.
     */
    public FinalizeSpawnEvent(Mob mob, ServerLevelAccessor level) { this.mob = mob; this.level = level; }
    public Mob getEntity() { return mob; }
    public ServerLevelAccessor getLevel() { return level; }
    public void setSpawnCancelled(boolean cancel) { spawnCancelled = cancel; }
    public boolean isSpawnCancelled() { return spawnCancelled; }
}
