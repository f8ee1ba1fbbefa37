// Stand-in for Minecraft's MoveControl: turns toward the wanted position and walks.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    protected Operation operation = Operation.WAIT;
    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speed) { wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed; operation = Operation.MOVE_TO; }

    // A wanted position lasts one tick. Up a step or at a wall, the mob jumps.
    public void tick() {
        double dx = wantedX - mob.getX(), dy = wantedY - mob.getY(), dz = wantedZ - mob.getZ();
        boolean move = operation == Operation.MOVE_TO && dx * dx + dy * dy + dz * dz >= 2.5E-7;
        operation = Operation.WAIT;
        if (!move) { mob.setZza(0.0F); return; }
        mob.setYRot(rotlerp(mob.getYRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, 90.0F));
        mob.setSpeed((float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
        if (dy > 1.0 && dx * dx + dz * dz < Math.max(1.0F, mob.getBbWidth()) || mob.horizontalCollision) mob.getJumpControl().jump();
    }

    // The result stays in 0..360.
    protected float rotlerp(float from, float to, float max) { float r = from + Mth.clamp(Mth.degreesDifference(from, to), -max, max); return r < 0.0F ? r + 360.0F : r % 360.0F; }

    public enum Operation { WAIT, MOVE_TO }
}
