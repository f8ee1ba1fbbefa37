// Stand-in for Minecraft's PathNavigation: no path search, it steers straight to the goal.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected double speedModifier;
    private Vec3 target;
    private double reach;
    private int lastStuckCheck;
    private Vec3 lastStuckCheckPos;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        float w = mob.getBbWidth();
        return start(new Vec3(x, y, z), w > 0.75F ? w / 2.0F : 0.75F - w / 2.0F, speed);
    }

    public boolean moveTo(Entity entity, double speed) { return start(entity.position(), 1.0, speed); }

    private boolean start(Vec3 target, double reach, double speed) {
        this.target = target;
        this.reach = reach;
        speedModifier = speed;
        lastStuckCheck = mob.tickCount;
        lastStuckCheckPos = mob.position();
        return true;
    }

    public void stop() { target = null; }
    public boolean isDone() { return target == null; }

    // A mob that moved under 1.5 blocks in 100 ticks is stuck and gives up.
    public void tick() {
        if (target == null) return;
        double dx = target.x - mob.getX();
        double dz = target.z - mob.getZ();
        boolean check = mob.tickCount - lastStuckCheck > 100;
        if (dx * dx + dz * dz < reach * reach || check && mob.position().distanceToSqr(lastStuckCheckPos) < 2.25) {
            stop();
            return;
        }
        if (check) start(target, reach, speedModifier);
        mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speedModifier);
    }

    public boolean isStableDestination(BlockPos pos) { return level.getBlockState(pos.below()).isCollisionShapeFullBlock(level, pos.below()); }
}
