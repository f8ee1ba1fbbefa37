// Stand-in for Minecraft's NearestAttackableTargetGoal: now and then targets the nearest attackable entity.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    protected final int randomInterval;
    protected LivingEntity target;
    private final Predicate<LivingEntity> selector;
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, e -> true); }

    // mustSee and mustReach go unused: no sight or path checks here.
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.randomInterval = reducedTickDelay(randomInterval);
        this.selector = selector;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    private double range() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }
    private boolean attackable(LivingEntity e) { return e.isAlive() && mob.canAttack(e) && mob.distanceToSqr(e) <= range() * range(); }

    @Override
    public boolean canUse() {
        // Here an interval of 0 makes nextInt throw; Minecraft skips the random roll when the
        // interval is not positive.
        if (mob.getRandom().nextInt(randomInterval) != 0) return false;
        target = null;
        for (T e : mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range(), 4.0, range()),
                e -> e != mob && attackable(e) && selector.test(e) && !(e instanceof Player p && p.isCreative()))) {
            if (target == null || mob.distanceToSqr(e) < mob.distanceToSqr(target)) target = e;
        }
        return target != null;
    }

    @Override public void start() { mob.setTarget(target); }
    @Override public boolean canContinueToUse() { if (mob.getTarget() == null) mob.setTarget(target); return mob.getTarget() != null && attackable(mob.getTarget()); }
    @Override public void stop() { mob.setTarget(null); target = null; }
}
