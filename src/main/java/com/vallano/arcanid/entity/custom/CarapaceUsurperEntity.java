/*
 * Defines a hostile wall-climbing mob that stays frozen while waking, keeps a target at a distance
 * until it can dash at them, and on a damaging hit against a player copies that player's head onto
 * itself, which swaps the dash for leap and melee attacks. Server ticks and the inner goal classes
 * read and write a shared set of synced flags (waking, preparing, dashing, fleeing, hiding, broken
 * skull, player head), and the client only reads them to pick one animation state per tick.
 * Dropping below 10 health without a copied head breaks its skull, which makes it flee and look
 * for a skeleton skull block to eat for a full heal. After 200 targetless ticks it settles on a
 * solid block, turns to a skull rotation and replaces itself with a suspicious skull block
 * carrying its head profile.
 */
package com.vallano.arcanid.entity.custom;

import com.vallano.arcanid.block.ModBlocks;
import com.vallano.arcanid.block.custom.SuspiciousSkullBlock;
import com.vallano.arcanid.block.entity.SuspiciousSkullBlockEntity;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class CarapaceUsurperEntity extends Monster {
    /**
     * Synced flags let the server goals and the client-side animation code in setupAnimationStates
     * see the same state; defineSynchedData registers each one with its default.
     */
    private static final EntityDataAccessor<Boolean> WAKING = SynchedEntityData.defineId(CarapaceUsurperEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> PREPARING = SynchedEntityData.defineId(CarapaceUsurperEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> HIDING = SynchedEntityData.defineId(CarapaceUsurperEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> BROKEN_SKULL = SynchedEntityData.defineId(CarapaceUsurperEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> HAS_PLAYER_HEAD = SynchedEntityData.defineId(CarapaceUsurperEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> FLEEING = SynchedEntityData.defineId(CarapaceUsurperEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DASHING = SynchedEntityData.defineId(CarapaceUsurperEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Identity of the player whose head was copied, filled in from the profile by
     * setCopiedProfile.
     */
    private static final EntityDataAccessor<Optional<UUID>> COPIED_PLAYER_UUID = SynchedEntityData.defineId(CarapaceUsurperEntity.class, EntityDataSerializers.OPTIONAL_UUID);
    private static final EntityDataAccessor<String> COPIED_PLAYER_NAME = SynchedEntityData.defineId(CarapaceUsurperEntity.class, EntityDataSerializers.STRING);

    /**
     * Only bit 0 is used here, as the climbing flag read by isClimbing and written by setClimbing.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.defineId(CarapaceUsurperEntity.class, EntityDataSerializers.BYTE);

    /**
     * Client-only animation states; setupAnimationStates keeps at most one of them running at a
     * time.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState runAnimationState = new AnimationState();
    public final AnimationState prepareAnimationState = new AnimationState();
    public final AnimationState prepareLoopAnimationState = new AnimationState();
    public final AnimationState jumpAnimationState = new AnimationState();
    public final AnimationState wakeAnimationState = new AnimationState();
    public final AnimationState hideAnimationState = new AnimationState();

    /**
     * Server counter for the waking freeze: tick ends waking at 50, and setWaking(true) resets it
     * so a re-woken mob waits the full span again.
     */
    private int wakeTicks = 0;
    /**
     * Client count of ticks spent preparing: the one-shot prepare animation plays for the first
     * 40, the loop after that.
     */
    private int clientPrepareTicks = 0;
    /**
     * hideTicks is advanced by HideGoal during its hiding phase, noTargetTicks gates HideGoal at
     * 200, and dashTicks times the airborne dash in tick, zeroed when a dash launches or ends.
     */
    public int hideTicks = 0;
    public int noTargetTicks = 0;
    public int dashTicks = 0;

    public CarapaceUsurperEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The 20 health also sets the skull-break point in tick, which fires below 10, half of this
     * value.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 8.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // WAKING defaults to true, so every newly created mob starts with movement input frozen
        // and its goals blocked until tick clears the flag after 50 ticks.
        builder.define(WAKING, true);
        builder.define(PREPARING, false);
        builder.define(HIDING, false);
        builder.define(BROKEN_SKULL, false);
        builder.define(HAS_PLAYER_HEAD, false);
        builder.define(FLEEING, false);
        builder.define(DASHING, false);
        builder.define(COPIED_PLAYER_UUID, Optional.empty());
        builder.define(COPIED_PLAYER_NAME, "");
        builder.define(DATA_FLAGS_ID, (byte) 0);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Wall-climber navigation plans paths up vertical surfaces, which works together with
        // onClimbable returning true while the climbing bit is set.
        return new WallClimberNavigation(this, level);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // Only the waking, broken skull and player head flags and the head profile are written;
        // the preparing, fleeing, dashing and hiding flags and the tick counters come back at
        // their defaults after a reload.
        compound.putBoolean("IsWaking", this.getEntityData().get(WAKING));
        compound.putBoolean("IsBrokenSkull", this.getEntityData().get(BROKEN_SKULL));
        compound.putBoolean("HasPlayerHead", this.getEntityData().get(HAS_PLAYER_HEAD));

        // The profile component of the head slot item is encoded with its codec; when the slot has
        // no profile, no CopiedProfile tag is written.
        ResolvableProfile profile = this.getItemBySlot(EquipmentSlot.HEAD).get(net.minecraft.core.component.DataComponents.PROFILE);
        if (profile != null) {
            ResolvableProfile.CODEC.encodeStart(net.minecraft.nbt.NbtOps.INSTANCE, profile)
                    .resultOrPartial()
                    .ifPresent(tag -> compound.put("CopiedProfile", tag));
        }
    }
    

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Each key is checked first, so a tag without it keeps the defined default instead of
        // getBoolean's false; for IsWaking that default is true.
        if (compound.contains("IsWaking")) {
            this.getEntityData().set(WAKING, compound.getBoolean("IsWaking"));
        }
        if (compound.contains("IsBrokenSkull")) {
            this.getEntityData().set(BROKEN_SKULL, compound.getBoolean("IsBrokenSkull"));
        }
        if (compound.contains("HasPlayerHead")) {
            this.getEntityData().set(HAS_PLAYER_HEAD, compound.getBoolean("HasPlayerHead"));
        }
        // This runs after HasPlayerHead is read, so a decoded profile re-equips the head, sets
        // HAS_PLAYER_HEAD to true and refills the copied UUID and name; a profile that fails to
        // decode is skipped.
        if (compound.contains("CopiedProfile")) {
            ResolvableProfile.CODEC.parse(net.minecraft.nbt.NbtOps.INSTANCE, compound.get("CopiedProfile"))
                .resultOrPartial()
                .ifPresent(this::setCopiedProfile);
        }
    }

    @Override
    protected void registerGoals() {

        // Lower numbers win when goals share flags. The attack goals split by skull state: a
        // broken skull enables stealing and fleeing, an intact skull without a copied head enables
        // the dash, and a copied head enables leap and melee.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new UsurperStealSkullGoal(this, 1.2D, 16));
        this.goalSelector.addGoal(2, new UsurperFleeGoal(this));
        this.goalSelector.addGoal(3, new FollowSkullPlayerGoal(this, 1.0D));
        this.goalSelector.addGoal(4, new UsurperDashAttackGoal(this));
        this.goalSelector.addGoal(5, new UsurperLeapAtTargetGoal(this, 0.4F));
        
        this.goalSelector.addGoal(6, new UsurperMeleeAttackGoal(this, 1.2D, false));
        this.goalSelector.addGoal(7, new HideGoal(this));

        this.goalSelector.addGoal(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));

        // Players wearing a skeleton skull are not attacked
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
            (p) -> p instanceof Player player && !player.getItemBySlot(EquipmentSlot.HEAD).is(Items.SKELETON_SKULL)));
    }

    @Override
    public void travel(Vec3 pTravelVector) {
        // While waking, hiding or preparing, the movement input is replaced with zero, so
        // navigation cannot walk the mob, but super.travel still applies gravity and existing
        // velocity.
        if (this.getEntityData().get(WAKING) || this.getEntityData().get(HIDING) || this.getEntityData().get(PREPARING)) {
            super.travel(Vec3.ZERO);
        } else {
            super.travel(pTravelVector);
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide()) {
            // Climbing is worked out again every server tick from horizontal collision, so the mob
            // climbs only while pressed against a wall.
            this.setClimbing(this.horizontalCollision);
            if (this.getEntityData().get(WAKING)) {
                this.wakeTicks++;
                // 50 ticks is 2.5 seconds at the normal 20 ticks per second.
                if (this.wakeTicks >= 50) {
                    this.getEntityData().set(WAKING, false);
                }
            }

            // The counter grows only while the mob is idle and awake; a target, waking or hiding
            // resets it to 0, so HideGoal needs 200 consecutive idle ticks.
            if (this.getTarget() == null && !this.getEntityData().get(WAKING) && !this.getEntityData().get(HIDING)) {
                this.noTargetTicks++;
            } else {
                this.noTargetTicks = 0;
            }

            // The skull breaks only without a copied head, and once per drop below 10 health,
            // since UsurperStealSkullGoal restores full health and clears the flag. Event 60 makes
            // clients spawn the poof particles in handleEntityEvent.
            if (this.getHealth() < 10.0F && !this.getEntityData().get(HAS_PLAYER_HEAD) && !this.getEntityData().get(BROKEN_SKULL)) {
                this.getEntityData().set(BROKEN_SKULL, true);
                this.level().broadcastEntityEvent(this, (byte)60);
            }

            // The dash is resolved here rather than in the dash goal, which returns early while
            // DASHING is set.
            if (this.getEntityData().get(DASHING)) {
                this.dashTicks++;
                // A dash lasts at most 25 ticks, or ends on ground contact once past 5 ticks, so
                // the launch tick, still on the ground, does not end it at once. Example: landing
                // at dashTicks 3 ends the dash at dashTicks 6 if the mob is still grounded.
                if (this.dashTicks > 25 || (this.onGround() && this.dashTicks > 5)) {
                    this.getEntityData().set(DASHING, false);
                    this.dashTicks = 0;
                } else if (!this.getEntityData().get(HAS_PLAYER_HEAD) && !this.getEntityData().get(BROKEN_SKULL) && this.getTarget() != null) {
                    if (this.getBoundingBox().inflate(0.5D).intersects(this.getTarget().getBoundingBox())) {
                        boolean dealtDamage = this.doHurtTarget(this.getTarget());
                        // Only a damaging hit on a player copies their head, which moves the mob
                        // from the dash goal to the leap and melee goals; any contact ends the
                        // dash, whether or not damage landed.
                        if (dealtDamage && this.getTarget() instanceof Player player) {
                            this.setCopiedPlayer(player);
                        }
                        this.getEntityData().set(DASHING, false);
                        this.dashTicks = 0;
                    }
                }
            }
        } else {
            // The client side only reads the synced flags to drive animations.
            this.setupAnimationStates();
        }
    }

    @Override
    public boolean onClimbable() {
        // Together with WallClimberNavigation, any wall the mob is pushing against is treated like
        // a ladder.
        return this.isClimbing() || super.onClimbable();
    }

    public boolean isClimbing() {
        return (this.entityData.get(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte b0 = this.entityData.get(DATA_FLAGS_ID);
        if (climbing) {
            // OR sets bit 0 and AND with ~1 clears only bit 0, so any other bits in the byte are
            // kept.
            b0 = (byte)(b0 | 1);
        } else {
            b0 = (byte)(b0 & ~1);
        }
        this.entityData.set(DATA_FLAGS_ID, b0);
    }

    public void setWaking(boolean waking) {
        this.getEntityData().set(WAKING, waking);
        // Only starting a wake resets the counter; clearing the flag leaves wakeTicks as it is.
        if (waking) {
            this.wakeTicks = 0;
        }
    }

    public void setCopiedPlayer(Player player) {
        this.setCopiedProfile(new ResolvableProfile(player.getGameProfile()));
    }

    public void setCopiedProfile(ResolvableProfile profile) {
        // A null profile only clears the flag; the head item, UUID and name keep whatever they
        // held.
        this.getEntityData().set(HAS_PLAYER_HEAD, profile != null);

        if (profile != null) {
            ItemStack skull = new ItemStack(Items.PLAYER_HEAD);
            skull.set(net.minecraft.core.component.DataComponents.PROFILE, profile);
            this.setItemSlot(EquipmentSlot.HEAD, skull);
            // A drop chance of 0 stops the standard equipment drop from dropping the head;
            // dropCustomDeathLoot decides that drop itself.
            this.setDropChance(EquipmentSlot.HEAD, 0.0F);
            // The UUID and name are each updated only when the profile carries them, so an absent
            // field keeps its previous value.
            profile.id().ifPresent(uuid -> this.getEntityData().set(COPIED_PLAYER_UUID, Optional.of(uuid)));
            profile.name().ifPresent(name -> this.getEntityData().set(COPIED_PLAYER_NAME, name));
        }
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);

        // nextFloat is in [0,1), so about a 25% chance of 1 to 3 spider eyes (nextInt(3) gives 0
        // to 2, plus 1).
        if (this.random.nextFloat() <= 0.25F) {
            int eyeCount = this.random.nextInt(3) + 1;
            this.spawnAtLocation(new ItemStack(Items.SPIDER_EYE, eyeCount));
        }

        // About a 30% chance to drop a copy of the copied head, checked against the slot so an
        // empty slot or another item drops nothing.
        if (this.random.nextFloat() <= 0.30F && this.hasPlayerHead()) {
            ItemStack headInSlot = this.getItemBySlot(EquipmentSlot.HEAD);
            if (!headInSlot.isEmpty() && headInSlot.is(Items.PLAYER_HEAD)) {
                this.spawnAtLocation(headInSlot.copy());
            }
        }
    }

    @Override
    public void handleEntityEvent(byte pId) {
        // Event 60 is sent when the skull breaks
        if (pId == 60) {
            // Runs on the client when the server broadcasts event 60, scattering 20 poof particles
            // around the body.
            for (int i = 0; i < 20; ++i) {
                this.level().addParticle(ParticleTypes.POOF, this.getRandomX(0.5D), this.getRandomY() + 0.5D, this.getRandomZ(0.5D), 0.0D, 0.0D, 0.0D);
            }
        } else {
            super.handleEntityEvent(pId);
        }
    }
    
    /**
     * Stops every animation state except the given one, so after each call from
     * setupAnimationStates only the chosen state can be running.
     */
    private void stopOtherAnimations(AnimationState activeState) {
        if (activeState != this.idleAnimationState) this.idleAnimationState.stop();
        if (activeState != this.walkAnimationState) this.walkAnimationState.stop();
        if (activeState != this.runAnimationState) this.runAnimationState.stop();
        if (activeState != this.prepareAnimationState) this.prepareAnimationState.stop();
        if (activeState != this.prepareLoopAnimationState) this.prepareLoopAnimationState.stop();
        if (activeState != this.jumpAnimationState) this.jumpAnimationState.stop();
        if (activeState != this.wakeAnimationState) this.wakeAnimationState.stop();
        if (activeState != this.hideAnimationState) this.hideAnimationState.stop();
    }

    private void setupAnimationStates() {
        // States are tested in priority order, and each branch returns after starting its
        // animation: waking, hiding, preparing, dashing, fleeing, then plain walk or idle.
        if (this.getEntityData().get(WAKING)) {
            this.wakeAnimationState.startIfStopped(this.tickCount);
            this.stopOtherAnimations(this.wakeAnimationState);
            return;
        }

        if (this.getEntityData().get(HIDING)) {
            this.hideAnimationState.startIfStopped(this.tickCount);
            this.stopOtherAnimations(this.hideAnimationState);
            return;
        }

        if (this.getEntityData().get(PREPARING)) {
            // Example: with PREPARING set for 45 client ticks, ticks 1 to 40 play the one-shot
            // prepare animation and ticks 41 to 45 play the loop.
            this.clientPrepareTicks++;
            if (this.clientPrepareTicks > 40) {
                this.prepareAnimationState.stop();
                this.prepareLoopAnimationState.startIfStopped(this.tickCount);
                this.stopOtherAnimations(this.prepareLoopAnimationState);
            } else {
                this.prepareAnimationState.startIfStopped(this.tickCount);
                this.stopOtherAnimations(this.prepareAnimationState);
                this.prepareLoopAnimationState.stop();
            }
            return;
        } else {
            // Leaving preparation resets the counter, so the next preparation starts with the
            // one-shot animation again.
            this.clientPrepareTicks = 0;
            this.prepareAnimationState.stop();
            this.prepareLoopAnimationState.stop();
        }

        if (this.getEntityData().get(DASHING)) {
            this.jumpAnimationState.startIfStopped(this.tickCount);
            this.stopOtherAnimations(this.jumpAnimationState);
            return;
        } else {
            this.jumpAnimationState.stop();
        }

        // The mob counts as moving if its horizontal speed squared is over 0.001 (about 0.03
        // blocks per tick) or its limb swing speed is still above 0.01.
        boolean isMoving = this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-3D || this.walkAnimation.speed() > 0.01F;
        // Fleeing swaps the walk animation for the run animation; standing still while fleeing
        // still shows idle.
        if (this.getEntityData().get(FLEEING)) {
            if (isMoving) {
                this.runAnimationState.startIfStopped(this.tickCount);
                this.stopOtherAnimations(this.runAnimationState);
            } else {
                this.idleAnimationState.startIfStopped(this.tickCount);
                this.stopOtherAnimations(this.idleAnimationState);
            }
            return;
        }

        if (isMoving) {
            this.walkAnimationState.startIfStopped(this.tickCount);
            this.stopOtherAnimations(this.walkAnimationState);
        } else {
            this.idleAnimationState.startIfStopped(this.tickCount);
            this.stopOtherAnimations(this.idleAnimationState);
        }
    }

    /**
     * Follows the first skull-wearing survival player found within 16 blocks while the mob has no
     * target, and stops 4 blocks away. Together with the target filter, a skull wearer is followed
     * instead of attacked.
     */
    class FollowSkullPlayerGoal extends Goal {
        private final CarapaceUsurperEntity mob;
        private Player targetPlayer;
        private final double speedModifier;

        public FollowSkullPlayerGoal(CarapaceUsurperEntity mob, double speedModifier) {
            this.mob = mob;
            this.speedModifier = speedModifier;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // Any target, waking or hiding blocks following.
            if (this.mob.getTarget() != null || this.mob.getEntityData().get(WAKING) || this.mob.getEntityData().get(HIDING)) return false;

            List<Player> players = this.mob.level().getEntitiesOfClass(Player.class, this.mob.getBoundingBox().inflate(16.0), 
                (p) -> !p.isSpectator() && !p.isCreative() && p.getItemBySlot(EquipmentSlot.HEAD).is(Items.SKELETON_SKULL));
            
            if (players.isEmpty()) return false;
            // No distance sorting is done, so this is the first match in the list, not necessarily
            // the nearest player.
            this.targetPlayer = players.get(0);
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            // 256 is 16 squared, the same reach used to find the player; removing the skull or
            // switching to creative or spectator ends the follow.
            return this.targetPlayer != null && this.targetPlayer.isAlive() && !this.targetPlayer.isSpectator() && !this.targetPlayer.isCreative() 
                && !mob.getEntityData().get(WAKING) && !mob.getEntityData().get(HIDING)
                && this.targetPlayer.getItemBySlot(EquipmentSlot.HEAD).is(Items.SKELETON_SKULL) 
                && this.mob.distanceToSqr(this.targetPlayer) < 256D;
        }

        @Override
        public void start() {
            this.mob.getNavigation().stop();
        }

        @Override
        public void tick() {
            this.mob.getLookControl().setLookAt(this.targetPlayer, 10.0F, this.mob.getMaxHeadXRot());
            // 16 is 4 squared: beyond 4 blocks the mob paths toward the player, and within that it
            // stands still; moveTo is issued again on every goal tick.
            if (this.mob.distanceToSqr(this.targetPlayer) > 16D) {
                this.mob.getNavigation().moveTo(this.targetPlayer, this.speedModifier);
            } else {
                this.mob.getNavigation().stop();
            }
        }
    }

/**
 * While the skull is broken, searches 16 blocks for a skeleton skull block, walks to it at speed
 * 1.2 and eats it for full health and an intact skull.
 */
class UsurperStealSkullGoal extends MoveToBlockGoal {
    private final CarapaceUsurperEntity mob;

    public UsurperStealSkullGoal(CarapaceUsurperEntity mob, double speed, int searchRange) {
        super(mob, speed, searchRange);
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        // super.canUse runs last, so the block search happens only when the skull is broken and
        // the mob is active.
        return this.mob.hasBrokenSkull() && !this.mob.getEntityData().get(WAKING) && !this.mob.getEntityData().get(HIDING) && super.canUse();
    }

    @Override
    protected boolean isValidTarget(LevelReader level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Both floor and wall skeleton skulls count.
        return state.is(Blocks.SKELETON_SKULL) || state.is(Blocks.SKELETON_WALL_SKULL);
    }

    @Override
    public void tick() {
        super.tick();
        // Distance is measured to the block centre; either a squared distance of at most 3.0
        // (about 1.73 blocks) or the base goal's reached flag triggers eating.
        double distSqr = this.mob.distanceToSqr(blockPos.getX() + 0.5D, blockPos.getY() + 0.5D, blockPos.getZ() + 0.5D);
        if (distSqr <= 3.0 || this.isReachedTarget()) {
            BlockState state = this.mob.level().getBlockState(blockPos);
            // The block is checked again because it may have changed since the search.
            // destroyBlock with false drops no item, then health returns to max and the broken
            // flag clears, which lets the dash and hide goals run again.
            if (state.is(Blocks.SKELETON_SKULL) || state.is(Blocks.SKELETON_WALL_SKULL)) {
                this.mob.level().destroyBlock(blockPos, false);
                this.mob.setHealth(this.mob.getMaxHealth());
                this.mob.getEntityData().set(BROKEN_SKULL, false);
                this.mob.playSound(SoundEvents.SKELETON_AMBIENT, 1.0F, 1.0F);
            }
        }
    }
}

    /**
     * Keeps the mob 5 to 9 blocks from its target, backing off when closer and approaching when
     * farther, then crouches in place for 20 goal ticks and launches at the target; the entity's
     * own tick finishes the dash.
     */
    class UsurperDashAttackGoal extends Goal {
        private final CarapaceUsurperEntity mob;
        /**
         * prepTime counts goal ticks spent crouching; isPreparing mirrors the synced PREPARING
         * flag inside this goal.
         */
        private int prepTime = 0;
        private boolean isPreparing = false;

        public UsurperDashAttackGoal(CarapaceUsurperEntity mob) {
            this.mob = mob;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // There is no canContinueToUse override, so these checks also decide whether the goal
            // keeps running; copying a head or breaking the skull ends it, and stop clears
            // PREPARING and FLEEING.
            return this.mob.getTarget() != null && !this.mob.hasBrokenSkull() && !this.mob.hasPlayerHead() && !this.mob.getEntityData().get(WAKING) && !this.mob.getEntityData().get(HIDING);
        }

        @Override
        public void tick() {
            LivingEntity target = this.mob.getTarget();
            if (target == null) return;
            // A launched dash flies on untouched until tick() ends it.
            if (this.mob.getEntityData().get(DASHING)) return;

            // This is full 3D distance, while the launch direction uses only the horizontal
            // offset.
            double dist = this.mob.distanceTo(target);

            if (this.isPreparing) {
                this.mob.getNavigation().stop();
                this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F); 
                // Yaw and body are snapped to the head, so the crouch faces where the look control
                // is turning.
                this.mob.setYRot(this.mob.yHeadRot);
                this.mob.yBodyRot = this.mob.yHeadRot;

                this.prepTime++;

                // A target that comes within 5 blocks during the crouch cancels it and switches
                // straight to fleeing without a launch.
                if (dist < 5.0) {
                    this.isPreparing = false;
                    this.prepTime = 0;
                    this.mob.getEntityData().set(PREPARING, false);
                    this.mob.getEntityData().set(FLEEING, true);
                } else if (this.prepTime >= 20) {
                    // Launch velocity is the horizontal direction to the target scaled to 1.8,
                    // plus 0.45 upward. Example: a target due east gives (1.8, 0.45, 0) whatever
                    // the distance.
                    Vec3 jumpVec = new Vec3(target.getX() - this.mob.getX(), 0, target.getZ() - this.mob.getZ())
                            .normalize().scale(1.8D).add(0, 0.45D, 0);
                    this.mob.setDeltaMovement(jumpVec);

                    this.mob.getEntityData().set(PREPARING, false);
                    // Setting DASHING hands the dash to the entity's tick, which tests contact and
                    // clears the flag; until then this goal's tick returns early. Clearing
                    // PREPARING in the same step lets travel use real input again.
                    this.mob.getEntityData().set(DASHING, true);
                    this.mob.dashTicks = 0;
                    this.isPreparing = false;
                    this.prepTime = 0;
                }
            } else {
                // Distance bands: under 5 blocks retreat, 5 to 9 inclusive start crouching, over 9
                // approach. Example: at 7 blocks, this tick begins preparing.
                if (dist < 5.0) {
                    this.mob.getEntityData().set(FLEEING, true);
                    if (this.mob.getNavigation().isDone()) {
                        // A new retreat point (up to 6 blocks horizontally and 4 vertically, away
                        // from the target) is picked only when the previous path has finished; a
                        // null result leaves the mob in place for this tick.
                        Vec3 fleePos = DefaultRandomPos.getPosAway(this.mob, 6, 4, target.position());
                        if (fleePos != null) {
                            this.mob.getNavigation().moveTo(fleePos.x, fleePos.y, fleePos.z, 1.25D);
                        }
                    }
                } else if (dist >= 5.0 && dist <= 9.0) {
                    this.mob.getEntityData().set(FLEEING, false);
                    this.isPreparing = true;
                    this.prepTime = 0;
                    this.mob.getEntityData().set(PREPARING, true);
                } else {
                    this.mob.getEntityData().set(FLEEING, false);
                    // Paths again when idle, or every 20 ticks of the mob's age, to keep up with a
                    // moving target.
                    if (this.mob.getNavigation().isDone() || this.mob.tickCount % 20 == 0) {
                        this.mob.getNavigation().moveTo(target, 1.0D);
                    }
                }
            }
        }

        @Override
        public void stop() {
            // Clears both synced flags so travel no longer zeroes input and the animations leave
            // prepare and flee; DASHING is left to the entity tick.
            this.isPreparing = false;
            this.prepTime = 0;
            this.mob.getEntityData().set(PREPARING, false);
            this.mob.getEntityData().set(FLEEING, false);
        }
    }

    /**
     * Standard melee chase and attack, enabled only once a player head has been copied.
     */
    class UsurperMeleeAttackGoal extends MeleeAttackGoal {
        public UsurperMeleeAttackGoal(CarapaceUsurperEntity mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(mob, speedModifier, followingTargetEvenIfNotSeen);
        }

        @Override
        public boolean canUse() {
            return super.canUse() && ((CarapaceUsurperEntity)this.mob).hasPlayerHead() && !this.mob.getEntityData().get(WAKING) && !this.mob.getEntityData().get(HIDING);
        }
    }

    /**
     * Standard leap with a 0.4 vertical boost, enabled only once a player head has been copied.
     */
    class UsurperLeapAtTargetGoal extends LeapAtTargetGoal {
        private final CarapaceUsurperEntity mob;

        public UsurperLeapAtTargetGoal(CarapaceUsurperEntity mob, float jumpY) {
            super(mob, jumpY);
            this.mob = mob;
        }

        @Override
        public boolean canUse() {
            return this.mob.hasPlayerHead() && !this.mob.getEntityData().get(WAKING) && !this.mob.getEntityData().get(HIDING) && super.canUse();
        }
    }

    /**
     * While the skull is broken and a target exists, keeps running to points up to 16 blocks away
     * from it; UsurperStealSkullGoal, at a higher priority, can take over movement when it finds a
     * skull block.
     */
    class UsurperFleeGoal extends Goal {
        private final CarapaceUsurperEntity mob;

        public UsurperFleeGoal(CarapaceUsurperEntity mob) {
            this.mob = mob;
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            return this.mob.hasBrokenSkull() && this.mob.getTarget() != null && !this.mob.getEntityData().get(WAKING) && !this.mob.getEntityData().get(HIDING);
        }

        @Override
        public void start() {
            // FLEEING is read only by setupAnimationStates, where it selects the run animation.
            this.mob.getEntityData().set(FLEEING, true);
        }

        @Override
        public void tick() {
            LivingEntity target = this.mob.getTarget();
            if (target == null) return;

            // New points are chosen only after the last path is done and while the target is
            // closer than 16 blocks; beyond that, the mob stays where its last path ended.
            if (this.mob.distanceTo(target) < 16.0 && this.mob.getNavigation().isDone()) {
                Vec3 fleePos = DefaultRandomPos.getPosAway(this.mob, 16, 7, target.position());
                if (fleePos != null) {
                    this.mob.getNavigation().moveTo(fleePos.x, fleePos.y, fleePos.z, 1.5D);
                }
            }
        }

        @Override
        public void stop() {
            // Stopping navigation cancels any pending flee path once the skull is restored or the
            // target is lost.
            this.mob.getEntityData().set(FLEEING, false);
            this.mob.getNavigation().stop();
        }
    }

    /**
     * Two phases share this goal: pathing to a spot on a full block for up to 100 ticks, then
     * hiding, where the mob turns to a skull rotation and slides to the block centre for 25 ticks
     * before becoming a suspicious skull block; startHiding switches between them.
     */
    class HideGoal extends Goal {
        private final CarapaceUsurperEntity mob;
        /**
         * targetRot is the yaw of the chosen rotation index, at 22.5 degrees per step.
         */
        private float targetRot;
        private int rotationIndex;

        private boolean isHidingPhase = false;
        private BlockPos targetHidePos = null;
        private int pathingTicks = 0;

        public HideGoal(CarapaceUsurperEntity mob) {
            this.mob = mob;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // noTargetTicks reaches 200 only after 200 consecutive idle server ticks; a broken
            // skull blocks hiding.
            return this.mob.getTarget() == null && this.mob.noTargetTicks >= 200 && !this.mob.hasBrokenSkull() && !this.mob.getEntityData().get(WAKING);
        }

        @Override
        public boolean canContinueToUse() {
            // The limit depends on the phase: 100 ticks of pathing, then 25 ticks of hiding; the
            // hide tick converts the mob on the tick hideTicks reaches 25.
            return this.isHidingPhase ? this.mob.hideTicks < 25 : this.pathingTicks < 100;
        }

        @Override
        public void start() {
            this.isHidingPhase = false;
            this.pathingTicks = 0;
            this.targetHidePos = null;

            BlockPos currentPos = this.mob.blockPosition();
            BlockState stateBelow = this.mob.level().getBlockState(currentPos.below());

            // Standing on a full block means the skull can be placed right here, so hiding starts
            // at once.
            if (stateBelow.isCollisionShapeFullBlock(this.mob.level(), currentPos.below())) {
                startHiding();
            } else {
                // Otherwise the mob walks to the nearest suitable spot, or hides in place if none
                // exists in range.
                this.targetHidePos = findFullBlockNearby();
                if (this.targetHidePos != null) {
                    this.mob.getNavigation().moveTo(this.targetHidePos.getX() + 0.5D, this.targetHidePos.getY(), this.targetHidePos.getZ() + 0.5D, 1.0D);
                } else {
                    startHiding(); 
                }
            }
        }

        // Nearest replaceable spot resting on a full block
        private BlockPos findFullBlockNearby() {
            // Scans an 11 by 5 by 11 box (605 positions) around the mob; only a strictly smaller
            // squared distance replaces the best, so ties keep the first position visited.
            BlockPos mobPos = this.mob.blockPosition();
            BlockPos bestPos = null;
            double bestDist = Double.MAX_VALUE;

            for (BlockPos pos : BlockPos.betweenClosed(mobPos.offset(-5, -2, -5), mobPos.offset(5, 2, 5))) {
                BlockState belowState = this.mob.level().getBlockState(pos.below());
                BlockState state = this.mob.level().getBlockState(pos);

                if (belowState.isCollisionShapeFullBlock(this.mob.level(), pos.below()) && state.canBeReplaced()) {
                    double dist = pos.distSqr(mobPos);
                    if (dist < bestDist) {
                        bestDist = dist;
                        // betweenClosed reuses one mutable position, so it must be copied before
                        // it is kept.
                        bestPos = pos.immutable();
                    }
                }
            }
            return bestPos;
        }

        /**
         * Setting HIDING makes travel freeze input and the client play the hide animation;
         * hideTicks restarts from 0.
         */
        private void startHiding() {
            this.isHidingPhase = true;
            this.mob.getNavigation().stop();
            this.mob.getEntityData().set(HIDING, true);
            this.mob.hideTicks = 0;
            
            // Snap the facing to one of the 16 skull block rotations
            float rot = this.mob.getYRot();
            // Negative yaw is shifted into 0 to 360 before being split into 16 sectors.
            if (rot < 0) rot += 360.0F;
            // Example: yaw 100 gives 100*16/360 = 4.44, which rounds to 4, so targetRot is 90; yaw
            // 355 gives 15.78, which rounds to 16, and & 15 wraps that to 0.
            this.rotationIndex = Math.round(rot * 16.0F / 360.0F) & 15;
            this.targetRot = this.rotationIndex * (360.0F / 16.0F);
        }

        @Override
        public void tick() {
            if (!this.isHidingPhase) {
                this.pathingTicks++;
                // Hiding starts when there is no destination, the mob is within 1 block
                // (Manhattan) of it, the path has ended, or 100 pathing ticks have passed.
                if (this.targetHidePos == null || this.mob.blockPosition().distManhattan(this.targetHidePos) <= 1 || this.mob.getNavigation().isDone() || this.pathingTicks >= 100) {
                    startHiding();
                }
                return;
            }


            this.mob.hideTicks++;
            
            // The angle gap is wrapped into -180 to 180 so the turn takes the short way, then 20%
            // of it is applied each tick. Example: target 90 and yaw 350 give a gap of -260, which
            // becomes 100, so yaw moves by 20.
            float diff = this.targetRot - this.mob.getYRot();
            while (diff < -180.0F) diff += 360.0F;
            while (diff >= 180.0F) diff -= 360.0F;
            this.mob.setYRot(this.mob.getYRot() + diff * 0.2F);
            this.mob.yBodyRot = this.mob.getYRot();
            this.mob.yHeadRot = this.mob.getYRot();

            // Position eases the same way: each tick closes 20% of the horizontal gap to the
            // centre of the current block, set directly rather than through the frozen travel
            // input.
            BlockPos pos = this.mob.blockPosition();
            double targetX = pos.getX() + 0.5D;
            double targetZ = pos.getZ() + 0.5D;
            double dx = targetX - this.mob.getX();
            double dz = targetZ - this.mob.getZ();
            this.mob.setPos(this.mob.getX() + dx * 0.2D, this.mob.getY(), this.mob.getZ() + dz * 0.2D);

            // Turn into a suspicious skull block once the hide animation has finished
            if (this.mob.hideTicks >= 25 && !this.mob.level().isClientSide()) {
                // If the mob's own block is occupied, the skull goes one block up.
                if (!this.mob.level().getBlockState(pos).canBeReplaced()) {
                    pos = pos.above();
                }

                // Reuses the snapped rotation index, so the block faces the way the mob turned.
                int blockRotationIndex = this.rotationIndex & 0xF;
                // setBlock flag 3 notifies neighbours and sends the change to clients.
                this.mob.level().setBlock(pos, ModBlocks.SUSPICIOUS_SKULL.get().defaultBlockState().setValue(SuspiciousSkullBlock.ROTATION, blockRotationIndex), 3);

                // The block entity receives the head flag and the head slot's profile, which can
                // be null.
                if (this.mob.level().getBlockEntity(pos) instanceof SuspiciousSkullBlockEntity be) {
                    ResolvableProfile profile = this.mob.getItemBySlot(EquipmentSlot.HEAD).get(net.minecraft.core.component.DataComponents.PROFILE);
                    be.setPlayerData(this.mob.hasPlayerHead(), profile);
                }
                // discard removes the mob without it dying, so no death loot is dropped.
                this.mob.discard();
            }
        }

        @Override
        public void stop() {
            // This also runs on interruption, so HIDING is cleared and the mob can move again;
            // noTargetTicks was held at 0 while hiding, so another hide needs 200 new idle ticks.
            this.isHidingPhase = false;
            this.mob.getEntityData().set(HIDING, false);
            this.mob.hideTicks = 0;
        }
    }

    /**
     * Spider sounds; steps play at volume 0.15.
     */
    protected SoundEvent getAmbientSound() { return SoundEvents.SPIDER_AMBIENT; }
    protected SoundEvent getHurtSound(DamageSource damageSource) { return SoundEvents.SPIDER_HURT; }
    protected SoundEvent getDeathSound() { return SoundEvents.SPIDER_DEATH; }
    protected void playStepSound(BlockPos pos, BlockState blockIn) { this.playSound(SoundEvents.SPIDER_STEP, 0.15F, 1.0F); }
    /**
     * Read-only views of the synced flags and the copied identity, usable on both client and
     * server.
     */
    public boolean hasBrokenSkull() { return this.getEntityData().get(BROKEN_SKULL); }
    public boolean hasPlayerHead() { return this.getEntityData().get(HAS_PLAYER_HEAD); }
    public Optional<UUID> getCopiedPlayer() { return this.getEntityData().get(COPIED_PLAYER_UUID); }
    public String getCopiedPlayerName() { return this.getEntityData().get(COPIED_PLAYER_NAME); }
}
