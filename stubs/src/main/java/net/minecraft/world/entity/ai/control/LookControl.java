// Stand-in for Minecraft's LookControl: turns the head toward a point for two ticks per request.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;

public class LookControl {
    protected final Mob mob;
    protected float yMaxRotSpeed;
    protected float xMaxRotAngle;
    protected int lookAtCooldown;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    public LookControl(Mob mob) { this.mob = mob; }

    public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) {
        wantedX = entity.getX();
        wantedY = entity.getEyeY();
        wantedZ = entity.getZ();
        yMaxRotSpeed = deltaYaw;
        xMaxRotAngle = deltaPitch;
        lookAtCooldown = 2;
    }

    public void tick() {
        if (lookAtCooldown <= 0) return;
        lookAtCooldown--;
        double dx = wantedX - mob.getX();
        double dz = wantedZ - mob.getZ();
        double h = Math.sqrt(dx * dx + dz * dz);
        if (h > 1.0E-5) mob.yHeadRot = rotateTowards(mob.yHeadRot, (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, yMaxRotSpeed);
        mob.setXRot(rotateTowards(mob.getXRot(), (float) -Math.toDegrees(Math.atan2(wantedY - mob.getEyeY(), h)), xMaxRotAngle));
    }

    protected float rotateTowards(float from, float to, float maxDelta) { return from + Mth.clamp(Mth.degreesDifference(from, to), -maxDelta, maxDelta); }
}
