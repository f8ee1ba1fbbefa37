// Stand-in for Minecraft's Projectile: an owned shot reacting to hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private Entity owner;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void setOwner(Entity owner) { this.owner = owner; }
    public Entity getOwner() { return owner; }
    /**
     * Does nothing here; in Minecraft it passes entity and block hits on to onHitEntity and
     * onHitBlock.
     */
    protected void onHit(HitResult result) { }
    // A thrower is never hit by its own shot here.
    protected boolean canHitEntity(Entity target) { return !target.isSpectator() && target.isAlive() && target.isPickable() && target != owner; }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot), s = 0.0075 * inaccuracy;
        Vec3 d = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + zRot)), Math.cos(yaw) * Math.cos(pitch)).normalize()
                .add(random.nextGaussian() * s, random.nextGaussian() * s, random.nextGaussian() * s).scale(velocity);
        setYRot(yRotO = (float) Math.toDegrees(Mth.atan2(d.x, d.z)));
        setXRot((float) Math.toDegrees(Mth.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
        xRotO = getXRot();
        Vec3 m = shooter.getDeltaMovement();
        setDeltaMovement(d.add(m.x, shooter.onGround() ? 0.0 : m.y, m.z));
    }
}
