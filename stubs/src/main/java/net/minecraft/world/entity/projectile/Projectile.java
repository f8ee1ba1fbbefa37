// Stand-in for Minecraft's Projectile: a shot entity with an owner that reacts to hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private Entity owner;
    private boolean leftOwner;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void setOwner(Entity owner) { this.owner = owner; }
    public Entity getOwner() { return owner; }

    @Override
    public void tick() {
        // The owner is not hit until the projectile has left its box once.
        if (!leftOwner) {
            Vec3 v = getDeltaMovement();
            leftOwner = owner == null || !owner.getBoundingBox().inflate(1.0).intersects(getBoundingBox().expandTowards(v.x, v.y, v.z));
        }
        super.tick();
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        Vec3 dir = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + zRot)), Math.cos(yaw) * Math.cos(pitch)).normalize()
                .add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy)
                .scale(velocity);
        setYRot((float) Math.toDegrees(Mth.atan2(dir.x, dir.z)));
        setXRot((float) Math.toDegrees(Mth.atan2(dir.y, Math.sqrt(dir.x * dir.x + dir.z * dir.z))));
        yRotO = getYRot();
        xRotO = getXRot();
        Vec3 motion = shooter.getDeltaMovement();
        setDeltaMovement(dir.add(motion.x, shooter.onGround() ? 0.0 : motion.y, motion.z));
    }

    protected boolean canHitEntity(Entity target) {
        return !target.isSpectator() && target.isAlive() && target.isPickable() && (leftOwner || target != owner);
    }

    protected void onHit(HitResult result) { }
}
