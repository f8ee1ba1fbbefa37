// Stand-in for Minecraft's LeapAtTargetGoal: leaps at a target 2 to 4 blocks away.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class LeapAtTargetGoal extends Goal {
    private final Mob mob;
    private final float yd;
    private LivingEntity target;
    public LeapAtTargetGoal(Mob mob, float yd) { this.mob = mob; this.yd = yd; setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE)); }
    @Override public boolean canContinueToUse() { return !mob.onGround(); }

    @Override
    public boolean canUse() {
        target = mob.getTarget();
        double d = target == null ? 0.0 : mob.distanceToSqr(target);
        // Unlike Minecraft's goal, there is no check for a rider controlling the mob.
        return mob.onGround() && d >= 4.0 && d <= 16.0 && mob.getRandom().nextInt(reducedTickDelay(5)) == 0;
    }

    @Override
    public void start() {
        Vec3 to = new Vec3(target.getX() - mob.getX(), 0.0, target.getZ() - mob.getZ()).normalize().scale(0.4).add(mob.getDeltaMovement().scale(0.2));
        mob.setDeltaMovement(to.x, yd, to.z);
    }
}
