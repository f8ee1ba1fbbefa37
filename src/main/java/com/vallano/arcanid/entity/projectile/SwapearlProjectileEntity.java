/*
 * Swaps the thrower with every living entity caught near where this thrown pearl lands, and draws
 * the edges of the affected cube in portal particles. All the work happens once, in the
 * server-side hit handler, which draws the cube, gathers targets from a 7×7×7 box around the
 * impact point and moves them, then removes the projectile. The box and the particle cube share
 * the same ±3.5 half-size, so what the player sees is what gets swapped.
 */
package com.vallano.arcanid.entity.projectile;

import com.vallano.arcanid.entity.ModEntities;
import com.vallano.arcanid.item.ModItems;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SwapearlProjectileEntity extends ThrowableItemProjectile {

    public SwapearlProjectileEntity(EntityType<? extends SwapearlProjectileEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Constructor for a thrown pearl; the shooter becomes the owner that the hit handler reads
     * back later.
     */
    public SwapearlProjectileEntity(Level level, LivingEntity shooter) {
        super(ModEntities.SWAPEARL_PROJECTILE.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.SWAPEARL.get();
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Only the server moves entities and sends particles, so the client copy of the projectile
        // does nothing here.
        if (!this.level().isClientSide) {
            Vec3 hitPos = result.getLocation();
            LivingEntity shooter = (LivingEntity) this.getOwner();
            // Swapping only happens when the owner is a server player; for any other owner the
            // projectile is just discarded below.
            if (shooter instanceof ServerPlayer) {
                Vec3 playerPos = shooter.position();
                ServerLevel serverLevel = (ServerLevel) this.level();

                // Spawning server-side particles
                spawnCubeParticles(serverLevel, hitPos);

                // Finds all entities in a cube as big as the rendered one
                AABB searchBox = new AABB(
                        hitPos.x - 3.5, hitPos.y - 3.5, hitPos.z - 3.5,
                        hitPos.x + 3.5, hitPos.y + 3.5, hitPos.z + 3.5
                );

                // Swaps everything, but the player
                List<LivingEntity> targets = serverLevel.getEntitiesOfClass(LivingEntity.class, searchBox, entity -> entity != shooter);
                // With no targets the shooter stays put, so a miss into open air does not teleport
                // the player.
                if (!targets.isEmpty()) {
                    for (LivingEntity target : targets) {
                        // All targets land on the same point, the shooter's position captured
                        // before any teleport, so later moves never change it.
                        target.teleportTo(playerPos.x, playerPos.y, playerPos.z);
                    }
                    // The shooter moves last, so moving the shooter cannot change the destination
                    // used for the targets.
                    shooter.teleportTo(hitPos.x, hitPos.y, hitPos.z);
                }
            }

            // Discard the projectile entity
            this.discard();
        }
    }

    private void spawnCubeParticles(ServerLevel level, Vec3 center) {
        double minX = center.x - 3.5;
        double minY = center.y - 3.5;
        double minZ = center.z - 3.5;
        double maxX = center.x + 3.5;
        double maxY = center.y + 3.5;
        double maxZ = center.z + 3.5;

        // Spawns particles on the edge of the cube (how it looks in-game)
        for (double x = minX; x <= maxX; x += 0.5) {
            for (double y = minY; y <= maxY; y += 0.5) {
                for (double z = minZ; z <= maxZ; z += 0.5) {
                    // Counts how many coordinates sit on a face of the cube; 0.5 steps over 7
                    // blocks give 15 samples per axis, including both ends.
                    int edges = 0;
                    if (x == minX || x >= maxX - 0.1) edges++;
                    if (y == minY || y >= maxY - 0.1) edges++;
                    if (z == minZ || z >= maxZ - 0.1) edges++;
                    // Two or more boundary coordinates means the point is on one of the twelve
                    // edges. For example, (minX, minY, centre z) scores 2 and is drawn, while a
                    // face-centre point scores 1 and is skipped.
                    if (edges >= 2) {
                        level.sendParticles(ParticleTypes.PORTAL, x, y, z, 1, 0, 0, 0, 0);
                    }
                }
            }
        }
    }
}
