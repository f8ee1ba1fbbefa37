// Stand-in for Minecraft's LookControl: turns the head toward a point at once, by yaw only.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;

public class LookControl {
    protected final Mob mob;
    public LookControl(Mob mob) { this.mob = mob; }

    public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) {
        float yaw = (float) Math.toDegrees(Math.atan2(entity.getZ() - mob.getZ(), entity.getX() - mob.getX())) - 90.0F;
        mob.yHeadRot += Mth.clamp(Mth.degreesDifference(mob.yHeadRot, yaw), -deltaYaw, deltaYaw);
    }
}
