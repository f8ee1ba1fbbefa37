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
    public PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }
    public boolean moveTo(Entity entity, double speed) { return start(entity.position(), 1.0, speed); }
    public void stop() { target = null; }
    public boolean isDone() { return target == null; }
    public boolean isStableDestination(BlockPos pos) { return level.getBlockState(pos.below()).isCollisionShapeFullBlock(level, pos.below()); }
    /**
     * Always returns true; Minecraft's moveTo returns false when no path is found.
     */
    private boolean start(Vec3 target, double reach, double speed) { this.target = target; this.reach = reach; speedModifier = speed; return true; }
    public boolean moveTo(double x, double y, double z, double speed) { float w = mob.getBbWidth(); return start(new Vec3(x, y, z), w > 0.75F ? w / 2.0F : 0.75F - w / 2.0F, speed); }

    public void tick() {
        if (target == null) return;
        double dx = target.x - mob.getX(), dz = target.z - mob.getZ();
        if (dx * dx + dz * dz < reach * reach) stop();
        else mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speedModifier);
    }
}
