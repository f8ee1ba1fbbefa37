// Stand-in for Minecraft's LookAtPlayerGoal: it would only turn the head, which nothing reads, so it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {}
    @Override public boolean canUse() { return false; }
}
