// Stand-in for Minecraft's PanicGoal: a hurt mob runs to a random spot close by.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    private Vec3 pos;
    public PanicGoal(PathfinderMob mob, double speedModifier) { this.mob = mob; this.speedModifier = speedModifier; setFlags(EnumSet.of(Flag.MOVE)); }
    /**
     * Unlike Minecraft, being on fire never starts a panic here.
     */
    @Override public boolean canUse() { return mob.getLastHurtByMob() != null && (pos = DefaultRandomPos.getPos(mob, 5, 4)) != null; }
    @Override public void start() { mob.getNavigation().moveTo(pos.x, pos.y, pos.z, speedModifier); }
    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
}
