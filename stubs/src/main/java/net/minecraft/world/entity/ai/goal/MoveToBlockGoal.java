// Stand-in for Minecraft's MoveToBlockGoal: walks onto the nearest valid block in range.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private final int searchRange;
    private int nextStartTick, tryTicks;
    private boolean reachedTarget;
    protected BlockPos blockPos = BlockPos.ZERO;
    public MoveToBlockGoal(PathfinderMob mob, double speed, int searchRange) { this.mob = mob; this.speed = speed; this.searchRange = searchRange; setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP)); }

    @Override
    public boolean canUse() {
        if (nextStartTick-- > 0) return false;
        nextStartTick = reducedTickDelay(200 + mob.getRandom().nextInt(200));
        // The nearest valid block from two layers below the feet up to the feet.
        BlockPos origin = mob.blockPosition(), best = null;
        int r = searchRange - 1;
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-r, -2, -r), origin.offset(r, 0, r))) {
            if (isValidTarget(mob.level(), pos) && (best == null || pos.distSqr(origin) < best.distSqr(origin))) best = pos.immutable();
        }
        if (best != null) blockPos = best;
        return best != null;
    }

    /**
     * Minecraft also ends the goal once the mob has stayed on the block long enough, when tryTicks
     * falls below a negative limit; this stub never does.
     */
    @Override public boolean canContinueToUse() { return tryTicks <= 1200 && isValidTarget(mob.level(), blockPos); }
    @Override public void start() { mob.getNavigation().moveTo(blockPos.getX() + 0.5, blockPos.getY() + 1, blockPos.getZ() + 0.5, speed); tryTicks = 0; }
    @Override public boolean requiresUpdateEveryTick() { return true; }
    protected boolean isReachedTarget() { return reachedTarget; }

    @Override
    public void tick() {
        reachedTarget = mob.distanceToSqr(blockPos.getX() + 0.5, blockPos.getY() + 1.5, blockPos.getZ() + 0.5) < 1.0;
        tryTicks += reachedTarget ? -1 : 1;
    }

    protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
