// Stand-in for Minecraft's ThrowableProjectile: falls (gravity 0.03), hits the first thing on its way.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        setOwner(shooter);
    }

    @Override
    protected double getDefaultGravity() { return 0.03; }

    @Override
    public void tick() {
        super.tick();
        HitResult hit = findHit();
        if (hit != null) {
            onHit(hit);
            if (isRemoved()) return;
        }
        Vec3 v = getDeltaMovement();
        setPos(getX() + v.x, getY() + v.y, getZ() + v.z);
        setDeltaMovement(v.scale(isInWater() ? 0.8 : 0.99));
        applyGravity();
    }

    // The first 0.05-block step inside a solid block or a living entity is the hit.
    private HitResult findHit() {
        Vec3 motion = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.05));
        List<Entity> candidates = level().getEntities(this, getBoundingBox().expandTowards(motion.x, motion.y, motion.z).inflate(1.0), e -> e instanceof LivingEntity && canHitEntity(e));
        for (int i = 1; i <= steps; i++) {
            Vec3 point = position().add(motion.scale((double) i / steps));
            for (Entity entity : candidates) {
                if (entity.getBoundingBox().inflate(0.3).contains(point)) return new EntityHitResult(entity, point);
            }
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (!level().getBlockState(pos).getCollisionShape(level(), pos).isEmpty()) return new BlockHitResult(point, faceEntered(point, pos), pos, false);
        }
        return null;
    }

    private static Direction faceEntered(Vec3 point, BlockPos pos) {
        double fx = point.x - pos.getX(), fy = point.y - pos.getY(), fz = point.z - pos.getZ();
        double[] dist = {fy, 1 - fy, fz, 1 - fz, fx, 1 - fx};
        int best = 0;
        for (int i = 1; i < 6; i++) if (dist[i] < dist[best]) best = i;
        return new Direction[] {Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}[best];
    }
}
