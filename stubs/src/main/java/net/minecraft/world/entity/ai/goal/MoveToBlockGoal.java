// Stand-in for Minecraft's MoveToBlockGoal: walks onto the nearest valid block in range.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected int nextStartTick;
    protected int tryTicks;
    protected BlockPos blockPos = BlockPos.ZERO;
    private boolean reachedTarget;
    private final int searchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        if (nextStartTick-- > 0) return false;
        nextStartTick = reducedTickDelay(200 + mob.getRandom().nextInt(200));
        return findNearestBlock();
    }

    @Override
    public boolean canContinueToUse() { return tryTicks <= 1200 && isValidTarget(mob.level(), blockPos); }

    @Override
    public void start() {
        mob.getNavigation().moveTo(blockPos.getX() + 0.5, blockPos.getY() + 1, blockPos.getZ() + 0.5, speedModifier);
        tryTicks = 0;
    }

    @Override public boolean requiresUpdateEveryTick() { return true; }
    protected boolean isReachedTarget() { return reachedTarget; }

    @Override
    public void tick() {
        BlockPos target = blockPos.above();
        reachedTarget = mob.distanceToSqr(target.getX() + 0.5, target.getY() + 0.5, target.getZ() + 0.5) < 1.0;
        if (reachedTarget) {
            tryTicks--;
        } else if (++tryTicks % 40 == 0) {
            mob.getNavigation().moveTo(target.getX() + 0.5, target.getY(), target.getZ() + 0.5, speedModifier);
        }
    }

    // The nearest valid block in the layers from two below the feet up to the feet.
    protected boolean findNearestBlock() {
        BlockPos origin = mob.blockPosition();
        int r = searchRange - 1;
        BlockPos best = null;
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-r, -2, -r), origin.offset(r, 0, r))) {
            if (isValidTarget(mob.level(), pos) && (best == null || pos.distSqr(origin) < best.distSqr(origin))) best = pos.immutable();
        }
        if (best != null) blockPos = best;
        return best != null;
    }

    protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
