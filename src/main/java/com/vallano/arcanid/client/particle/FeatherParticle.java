/*
 * A client-side particle that drifts down like a feather. Each tick it sways sideways,
 * perpendicular to its starting horizontal heading. Its gravity oscillates in phase with the sway,
 * so the fall bobs, and its roll tilts with the same phase. Once a downward move is blocked it
 * lands and stops moving, but it keeps fading until its lifetime ends. The nested Provider passes
 * its shared sprite set to each new particle.
 */
package com.vallano.arcanid.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.NotNull;

public class FeatherParticle extends TextureSheetParticle {

    private static final int OPAQUE_TIME = 30;

    /**
     * Unit horizontal vector perpendicular to the spawn velocity; the sway impulse is applied
     * along it.
     */
    private final double perpX;
    private final double perpZ;

    private final float phaseOffset;
    private final float swayAmplitude;
    private final float swayFrequency;
    /**
     * Heading angle from the spawn velocity; the tilt swings around it.
     */
    private final float baseRoll;

    private boolean landed = false;

    protected FeatherParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);

        this.pickSprite(sprites);

        // The lifetime of 60–79 ticks always exceeds OPAQUE_TIME, so the fade denominator is
        // positive.
        this.lifetime = 60 + this.random.nextInt(20);
        this.gravity = 0.0f;

        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;

        this.quadSize = 0.15f + this.random.nextFloat() * 0.1f;
        this.alpha = 1.0f;

        double len = Math.sqrt(xSpeed * xSpeed + zSpeed * zSpeed);
        // The perpendicular of (x, z) is (-z, x) divided by its length; for example, velocity
        // (0.03, 0.04) has length 0.05 and gives (-0.8, 0.6). A near-zero horizontal speed would
        // divide by almost nothing, so a random direction is used instead.
        if (len > 0.001) {
            this.perpX = -zSpeed / len;
            this.perpZ = xSpeed / len;
            this.baseRoll = (float) Math.atan2(xSpeed, zSpeed);
        } else {
            double angle = this.random.nextDouble() * Math.PI * 2.0;
            this.perpX = Math.cos(angle);
            this.perpZ = Math.sin(angle);
            this.baseRoll = (float) angle;
        }

        this.phaseOffset = this.random.nextFloat() * (float) (Math.PI * 2.0);
        this.swayAmplitude = 0.008f + this.random.nextFloat() * 0.006f;
        this.swayFrequency = 0.15f + this.random.nextFloat() * 0.1f;

        this.roll = this.baseRoll;
        this.oRoll = this.baseRoll;
    }

    @Override
    public void tick() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        this.oRoll = this.roll;

        // Age is compared before it is incremented, so the removal tick is the one that starts
        // with age equal to lifetime.
        if (this.age++ >= this.lifetime) {
            this.remove();
            return;
        }

        // A landed particle skips all motion and only updates its fade.
        if (this.landed) {
            if (this.age < OPAQUE_TIME) {
                this.alpha = 1.0f;
            } else {
                // Alpha falls linearly from 1 at OPAQUE_TIME to 0 at lifetime; with lifetime 70
                // and age 50, the progress is 20/40, giving alpha 0.5.
                float fadeProgress = (float)(this.age - OPAQUE_TIME) / (this.lifetime - OPAQUE_TIME);
                this.alpha = 1.0f - fadeProgress;
            }
            return;
        }

        float sway = (float) Math.sin(this.age * this.swayFrequency + this.phaseOffset) * this.swayAmplitude;
        this.xd += this.perpX * sway;
        this.zd += this.perpZ * sway;

        float liftPhase = (float) Math.cos(this.age * this.swayFrequency + this.phaseOffset);
        // Gravity ranges from 0.004 to 0.012 per tick; it is weakest where the cosine is 1, which
        // gives the lift.
        float gravityNow = 0.008f - liftPhase * 0.004f;
        this.yd -= gravityNow;

        this.xd *= 0.94;
        this.zd *= 0.94;
        // Caps the fall speed at 0.06 blocks per tick.
        if (this.yd < -0.06) {
            this.yd = -0.06;
        }

        double yBefore = this.y;
        this.move(this.xd, this.yd, this.zd);

        // Moving downward while y stays the same means move() hit a collision, so the particle
        // lands and lies flat.
        boolean stoppedVertically = this.yd < 0.0 && this.y == yBefore;
        if (stoppedVertically) {
            this.landed = true;
            this.xd = 0.0;
            this.zd = 0.0;
            this.yd = 0.0;
            this.roll = 0.0f;
        } else {
            float tilt = (float) Math.sin(this.age * this.swayFrequency + this.phaseOffset) * 0.6f;
            this.roll = this.baseRoll + tilt;
        }

        if (this.age < OPAQUE_TIME) {
            this.alpha = 1.0f;
        } else {
            float fadeProgress = (float)(this.age - OPAQUE_TIME) / (this.lifetime - OPAQUE_TIME);
            this.alpha = 1.0f - fadeProgress;
        }
    }

    @Override
    @NotNull
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(@NotNull SimpleParticleType type, @NotNull ClientLevel level,
                                       double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            return new FeatherParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
