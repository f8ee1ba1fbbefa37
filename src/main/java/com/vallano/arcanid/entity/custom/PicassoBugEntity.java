/*
 * Defines a small ground mob that climbs walls, plays idle and walk animations on the client, and
 * flees by leaping when hurt. The server sets a synced climbing bit from horizontal collisions
 * each tick, and onClimbable reads that bit on both sides. Its navigation also accepts
 * destinations above air. The nested dash goal leaps away from the last attacker and then keeps
 * moving away for a while, ahead of the stock panic goal in priority. isFood always returns false
 * and getBreedOffspring always returns null.
 */
package com.vallano.arcanid.entity.custom;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class PicassoBugEntity extends Animal {

    /**
     * Bit 0 of this synced byte holds the climbing state, so client and server agree on
     * onClimbable.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.defineId(PicassoBugEntity.class, EntityDataSerializers.BYTE);

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();

    public PicassoBugEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        // A lower number means higher priority. The dash goal at 1 claims MOVE and JUMP, so it
        // takes precedence over the panic and stroll goals while it runs.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new PicassoBugPanicDashGoal(this));
        this.goalSelector.addGoal(2, new PanicGoal(this, 1.25D));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_FLAGS_ID, (byte) 0);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level) {
            @Override
            public boolean isStableDestination(BlockPos pos) {
                // Accept destinations above air as well as normally stable ones
                return this.level.getBlockState(pos.below()).isAir() || super.isStableDestination(pos);
            }
        };
    }

    @Override
    public EntityDimensions getDefaultDimensions(Pose pose) {
        // The hitbox is 0.5 blocks wide and 0.4 blocks tall, and it scales with the entity's size.
        return EntityDimensions.scalable(0.5f, 0.4f);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) {
            // A squared threshold of 1.0E-6 means a horizontal speed above 0.001 blocks per tick
            // counts as moving.
            boolean isMoving = this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
            if (isMoving) {
                this.idleAnimationState.stop();
                // startIfStopped keeps the existing start tick, so an animation that is already
                // running is not restarted each tick.
                this.walkAnimationState.startIfStopped(this.tickCount);
            } else {
                this.walkAnimationState.stop();
                this.idleAnimationState.startIfStopped(this.tickCount);
            }
        } else {
            // Only the server writes the flag, from whether it hit a wall this tick; clients
            // receive it through the synced data.
            this.setClimbing(this.horizontalCollision);
        }
    }

    @Override
    public boolean onClimbable() {
        // While the flag is set, the mob is treated as if it were on a ladder and can move up the
        // wall it is touching.
        return this.isClimbing();
    }

    @Override
    public void makeStuckInBlock(BlockState state, Vec3 movement) {
        // While climbing, slowing blocks such as cobwebs do not trap the mob.
        if (!this.isClimbing()) {
            super.makeStuckInBlock(state, movement);
        }
    }

    public boolean isClimbing() {
        return (this.entityData.get(DATA_FLAGS_ID) & 0x1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte flags = this.entityData.get(DATA_FLAGS_ID);
        if (climbing) {
            flags |= 0x1;
        } else {
            // This clears only bit 0 and leaves the other bits of the byte unchanged.
            flags &= ~0x1;
        }
        this.entityData.set(DATA_FLAGS_ID, flags);
    }

    @Override
    public boolean isFood(ItemStack pStack) {
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }

    private static class PicassoBugPanicDashGoal extends Goal {
        private final PicassoBugEntity bug;
        private LivingEntity lastHurtBy;
        /**
         * cooldown blocks a new dash for 140 polls after a leap; keepDistanceTicks counts down the
         * 200-tick flee phase.
         */
        private int cooldown = 0;
        private int keepDistanceTicks = 0;

        public PicassoBugPanicDashGoal(PicassoBugEntity bug) {
            this.bug = bug;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
        }

        @Override
        public boolean canUse() {
            // The cooldown only goes down when canUse is polled, which happens while the goal is
            // inactive.
            if (cooldown > 0) cooldown--;
            // If an attacker is recorded and the cooldown has ended, the goal starts only on the
            // ground. Otherwise it can start only while a flee phase is still counting down.
            if (this.bug.getLastHurtByMob() != null && cooldown == 0) {
                this.lastHurtBy = this.bug.getLastHurtByMob();
                return this.bug.onGround();
            }
            return keepDistanceTicks > 0;
        }

        @Override
        public void start() {
            // A leap is made only when no flee phase is counting; stop always resets the count to
            // zero.
            if (keepDistanceTicks == 0) {
                // Calculate escape direction
                Vec3 escapeVec = this.bug.position().subtract(this.lastHurtBy.position()).normalize();

                // Jump to avoid threat
                double jumpHorizontalSpeed = 1.2D;
                double jumpVerticalSpeed = 0.55D;
                // Only the x and z parts of the direction are scaled, so an attacker above or
                // below gives less horizontal speed. For example, (0.6, 0, 0.8) becomes (0.72,
                // 0.55, 0.96).
                Vec3 leapVelocity = new Vec3(
                        escapeVec.x * jumpHorizontalSpeed,
                        jumpVerticalSpeed,
                        escapeVec.z * jumpHorizontalSpeed
                );

                this.bug.setDeltaMovement(leapVelocity);
                // hasImpulse marks the velocity as changed so the new motion is applied and sent
                // to clients.
                this.bug.hasImpulse = true;
                cooldown = 140;
                keepDistanceTicks = 200;
                // Clearing the attacker stops canUse from starting another dash until the bug is
                // hurt again; the goal keeps its own reference for tick.
                this.bug.setLastHurtByMob(null);
            }
        }

        @Override
        public void tick() {
            if (keepDistanceTicks > 0) {
                keepDistanceTicks--;
                // Keep navigating away from the threat while it is still nearby
                if (lastHurtBy != null && this.bug.onGround() && this.bug.distanceToSqr(lastHurtBy) < 144.0D) {
                    // The target is 6 blocks away horizontally, directly away from the attacker,
                    // at the bug's current Y, with a speed multiplier of 1.4.
                    Vec3 escapePos = this.bug.position().subtract(lastHurtBy.position()).normalize().scale(6.0D);
                    this.bug.getNavigation().moveTo(
                            this.bug.getX() + escapePos.x,
                            this.bug.getY(),
                            this.bug.getZ() + escapePos.z,
                            1.4D
                    );
                }
            }
        }

        @Override
        public boolean canContinueToUse() {
            // The goal stays active while the bug is airborne, even after the flee phase ends, so
            // the leap is not cut short by other move goals.
            return !this.bug.onGround() || keepDistanceTicks > 0;
        }

        @Override
        public void stop() {
            // Only the flee phase is reset here; the cooldown keeps counting down through canUse.
            keepDistanceTicks = 0;
        }
    }
}
