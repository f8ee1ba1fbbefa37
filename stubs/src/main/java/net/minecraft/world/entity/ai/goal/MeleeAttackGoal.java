// Stand-in for Minecraft's MeleeAttackGoal: walks to the target and hits it in reach, every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private int ticksUntilNextAttack;
    private long lastCanUseCheck;
    /**
     * followingTargetEvenIfNotSeen is ignored here; in Minecraft it lets the goal continue after
     * navigation is done.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) { this.mob = mob; this.speed = speed; setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
    @Override public boolean canContinueToUse() { return mob.getTarget() != null && mob.getTarget().isAlive() && !mob.getNavigation().isDone(); }
    @Override public void start() { mob.getNavigation().moveTo(mob.getTarget(), speed); ticksUntilNextAttack = 0; }
    @Override public boolean requiresUpdateEveryTick() { return true; }
    @Override public void stop() { if (mob.getTarget() instanceof Player p && p.isCreative()) mob.setTarget(null); mob.getNavigation().stop(); }

    // Every 20 ticks at most, so it does not restart at once within reach.
    @Override
    public boolean canUse() {
        if (mob.level().getGameTime() - lastCanUseCheck < 20L) return false;
        lastCanUseCheck = mob.level().getGameTime();
        return mob.getTarget() != null && mob.getTarget().isAlive();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) return;
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        mob.getNavigation().moveTo(target, speed); // cheap without a path search
        if (--ticksUntilNextAttack <= 0 && mob.isWithinMeleeAttackRange(target)) {
            ticksUntilNextAttack = adjustedTickDelay(20);
            // Minecraft swings the main arm before this hit; this stub does not.
            mob.doHurtTarget(target);
        }
    }
}
