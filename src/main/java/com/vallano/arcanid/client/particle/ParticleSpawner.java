/*
 * Draws a horizontal ring of particles just above an entity's head in two waves on the same
 * circle: 60 still particles, and 35 placed 0.1 lower that drift downward.
 */
package com.vallano.arcanid.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.LivingEntity;

public class ParticleSpawner {

    public static void spawnDetectionRing(ClientLevel level, LivingEntity entity, SimpleParticleType particleType) {
        // The radius clears the bounding box by 0.6; for example, a width of 0.6 gives 0.9.
        float radius = entity.getBbWidth() / 2.0f + 0.6f;

        int firstWaveCount = 60;
        int secondWaveCount = 35;

        double yPos = entity.getY() + entity.getBbHeight() + 0.2;

        for (int i = 0; i < firstWaveCount; i++) {
            // Angles are evenly spaced, 6° apart in the first wave and about 10.3° apart in the
            // second.
            double angle = 2.0 * Math.PI * i / firstWaveCount;
            double x = entity.getX() + Math.cos(angle) * radius;
            double z = entity.getZ() + Math.sin(angle) * radius;
            level.addParticle(particleType, x, yPos, z, 0, 0, 0);
        }

        for (int i = 0; i < secondWaveCount; i++) {
            double angle = 2.0 * Math.PI * i / secondWaveCount;
            double x = entity.getX() + Math.cos(angle) * radius;
            double z = entity.getZ() + Math.sin(angle) * radius;
            level.addParticle(particleType, x, yPos - 0.1, z, 0, -0.02, 0);
        }
    }
}
