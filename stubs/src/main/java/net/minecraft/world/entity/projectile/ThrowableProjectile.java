// Stand-in for Minecraft's ThrowableProjectile: falls, hits what is in its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) { this(type, level); setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ()); setOwner(shooter); }
    @Override protected double getDefaultGravity() { return 0.03; }

    @Override public void tick() {
        super.tick();
        HitResult hit = findHit();
        if (hit != null) onHit(hit);
        if (isRemoved()) return;
        Vec3 v = getDeltaMovement();
        setPos(getX() + v.x, getY() + v.y, getZ() + v.z);
        setDeltaMovement(v.scale(isInWater() ? 0.8 : 0.99));
        applyGravity();
    }

    // The first 0.05-block step into a solid block or living entity hits.
    private HitResult findHit() {
        Vec3 motion = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.05));
        // Only living entities can be hit here; Minecraft's projectiles also hit other pickable
        // entities such as boats and minecarts.
        var candidates = level().getEntities(this, getBoundingBox().expandTowards(motion.x, motion.y, motion.z).inflate(1.0), e -> e instanceof LivingEntity && canHitEntity(e));
        for (int i = 1; i <= steps; i++) {
            Vec3 p = position().add(motion.scale((double) i / steps));
            for (Entity entity : candidates) if (entity.getBoundingBox().inflate(0.3).contains(p)) return new EntityHitResult(entity, p);
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            if (level().getBlockState(pos).getCollisionShape(level(), pos).isEmpty()) continue;
            double fx = p.x - pos.getX(), fy = p.y - pos.getY(), fz = p.z - pos.getZ(), d[] = {fy, 1 - fy, fz, 1 - fz, fx, 1 - fx};
            int b = 0;
            for (int j = 1; j < 6; j++) if (d[j] < d[b]) b = j;
            return new BlockHitResult(p, Direction.values()[b], pos, false);
        }
        return null;
    }
}
