/*
 * Defines a stationary, unpushable golem mob that senses nearby living entities and outputs a
 * redstone signal through a three-block column of sentry node blocks at its feet. Each server tick
 * it finds the closest entity within 15 blocks and turns that distance into a 0–15 strength. It
 * syncs that strength and rewrites the node column when the strength or the golem's block changes,
 * clearing the old column first. The client side keeps only cosmetic state (idle animations, an
 * eased threat value and blinks), which the progress getters expose with partial-tick
 * interpolation. Facing is locked to a yaw fixed at spawn and saved with the entity, and three
 * quick pickaxe hits break it into item drops.
 */
package com.vallano.arcanid.entity.custom;

import com.vallano.arcanid.block.ModBlocks;
import com.vallano.arcanid.block.custom.SentryNodeBlock;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class SentryGolemEntity extends Mob {

    // Synched Data
    private static final EntityDataAccessor<Boolean> ACTIVE = SynchedEntityData.defineId(SentryGolemEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<String> VARIANT = SynchedEntityData.defineId(SentryGolemEntity.class, EntityDataSerializers.STRING);
    /**
     * Strength from 0 to 15, written by the server each tick and read through getRedstoneLevel.
     */
    private static final EntityDataAccessor<Integer> SIGNAL_STRENGTH = SynchedEntityData.defineId(SentryGolemEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> THREATENED = SynchedEntityData.defineId(SentryGolemEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Counts down by one per server tick from HIT_ANIM_DURATION after a player hit;
     * getShakeProgress divides it by that duration.
     */
    private static final EntityDataAccessor<Integer> HIT_ANIM_TICKS = SynchedEntityData.defineId(SentryGolemEntity.class, EntityDataSerializers.INT);

    // Hit animation
    private static final int HIT_ANIM_DURATION = 8;

    // Constants
    private static final double THREAT_SCAN_RANGE = 5.0;

    // Animation
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Second idle clip; tick starts either this one or idleAnimationState, chosen with equal odds.
     */
    public final AnimationState idle2AnimationState = new AnimationState();

    // Hit Tracking
    private long lastHitTime = 0;
    /**
     * Pickaxe hits landing less than 30 game ticks apart add up here; a slower hit restarts the
     * count at 1.
     */
    private int hitCount = 0;

    // Signal Strength
    private int lastSignalStrength = 0;

    // Idle
    private int idleTimer = 0;

    // Face animation logic
    private float threatProgress = 0;
    /**
     * Previous tick's threatProgress, kept so getThreatProgress can interpolate between ticks.
     */
    private float prevThreatProgress = 0;
    /**
     * -1 means no blink is running; 0 to BLINK_DURATION is the frame inside a blink.
     */
    private int blinkTicks = -1;
    /**
     * Starts at 0, so the first client tick begins a blink at once.
     */
    private int nextBlinkDelay = 0;
    private static final int BLINK_DURATION = 6; // 0.3s

    /**
     * -1 is the "not yet locked" marker: tick adopts the current yaw in its place, and
     * readAdditionalSaveData keeps it when no saved value exists.
     */
    private float lockedSpawnRot = -1.0F;

    // Stores the block position from the previous tick to detect movement
    private BlockPos lastNodePos = null;


    public SentryGolemEntity(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Zero movement speed and full knockback resistance keep the golem from walking or being
     * knocked away.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 100.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.0)
                ;
    }

    /**
     * Variant defaults to "stone", which also selects the stone drop in spawnDrops.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ACTIVE, false);
        builder.define(VARIANT, "stone");
        builder.define(SIGNAL_STRENGTH, 0);
        builder.define(THREATENED, false);
        builder.define(HIT_ANIM_TICKS, 0);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData) {
        // Only spawn-egg placement snaps the facing; other spawns keep -1 and are locked to
        // whatever yaw they have on their first tick.
        if (reason == MobSpawnType.SPAWN_EGG) {
            Player nearestPlayer = level.getNearestPlayer(this, 10.0);

            if (nearestPlayer != null) {
                double dx = nearestPlayer.getX() - this.getX();
                double dz = nearestPlayer.getZ() - this.getZ();

                // Less 90, as yaw 0 looks along +Z.
                float angle = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;

                // Snaps to the nearest multiple of 90. Example: dx=3, dz=4 gives atan2 about 53.13
                // degrees, so -36.87, round(-0.41)=0, so 0.
                lockedSpawnRot = Math.round(angle / 90.0f) * 90.0f;
            } else {
                // With no player within 10 blocks, the current yaw is snapped instead, e.g. 130
                // gives round(1.44)=1, so 90.
                lockedSpawnRot = Math.round(this.getYRot() / 90.0f) * 90.0f;
            }

            // Setting both current and previous yaw for head and body keeps the first rendered
            // frame from interpolating away from the snapped angle.
            this.setYRot(lockedSpawnRot);
            this.yRotO = lockedSpawnRot;
            this.yBodyRot = lockedSpawnRot;
            this.yBodyRotO = lockedSpawnRot;
        }

        return super.finalizeSpawn(level, difficulty, reason, spawnData);
    }

    /**
     * Pushing is disabled from every direction, including fluids, and riding is refused, so
     * nothing can move the golem off its node column.
     */
    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    public void push(Entity entity) {
        // Empty
    }

    @Override
    protected void doPush(Entity entity) {
        // Empty
    }

    @Override
    public boolean isPushedByFluid() {
        return false;
    }

    @Override
    public boolean startRiding(Entity vehicle, boolean force) {
        return false;
    }

    // Solid to other entities
    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    /**
     * Being pickable lets players target and hit it, which hurt needs for the pickaxe break.
     */
    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putString("Variant", this.getVariant());

        // Persisting the locked yaw keeps the facing after reload; without it tick would lock onto
        // whatever yaw the entity loads with.
        compound.putFloat("LockedSpawnRot", lockedSpawnRot);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        if (compound.contains("Variant")) {
            this.setVariant(compound.getString("Variant"));
        }

        if (compound.contains("LockedSpawnRot")) {
            this.lockedSpawnRot = compound.getFloat("LockedSpawnRot");
        }
    }

    public String getVariant() {
        return this.getEntityData().get(VARIANT);
    }

    public void setVariant(String variant) {
        this.getEntityData().set(VARIANT, variant);
    }

    public boolean isActive() {
        return this.getEntityData().get(ACTIVE);
    }

    @Override
    public void tick() {
        super.tick();

        // Unset marker: lock to the present yaw on the first tick so later ticks hold it fixed.
        if (this.lockedSpawnRot == -1.0F) {
            this.lockedSpawnRot = this.getYRot();
        }

        // Overwriting yaw and previous yaw every tick cancels any turning from look control or
        // physics, so only the head may turn.
        this.setYRot(this.lockedSpawnRot);
        this.yRotO = this.lockedSpawnRot;

        this.yBodyRot = this.lockedSpawnRot;
        this.yBodyRotO = this.lockedSpawnRot;

        // Client branch below is purely visual and changes no synched data.
        if (level().isClientSide()) {
            idleTimer++;
            // Check every 1 minutes (1200 ticks)
            if (idleTimer >= 1200) {
                // 50% chance to play either idle animation
                if (random.nextBoolean()) {
                    idleAnimationState.startIfStopped(this.tickCount);
                } else {
                    idle2AnimationState.startIfStopped(this.tickCount);
                }
                // Randomize next check slightly so they don't all sync up perfectly
                idleTimer = random.nextInt(600);
            }

            prevThreatProgress = threatProgress;
            float target = this.isThreatened() ? 1.0F : 0.0F;
            // Each tick closes 20% of the remaining gap: from 0 toward 1 it goes 0.2, 0.36, 0.488
            // and so on.
            threatProgress += (target - threatProgress) * 0.2F; // Smooth opening speed
            // Snapping once within 0.01 lets the value settle exactly at 0 or 1 instead of
            // approaching forever.
            if (Math.abs(target - threatProgress) < 0.01F) threatProgress = target;

            // Blink Logic
            if (blinkTicks >= 0) {
                blinkTicks++;
                // A blink runs from frame 0 to 6; at frame 7 it ends and the next one waits 150 to
                // 499 ticks.
                if (blinkTicks > BLINK_DURATION) {
                    blinkTicks = -1;
                    nextBlinkDelay = 150 + random.nextInt(350); // Wait 7.5-25 seconds
                }
            } else {
                if (nextBlinkDelay <= 0) {
                    blinkTicks = 0;
                } else {
                    nextBlinkDelay--;
                }
            }
        }

        if (!level().isClientSide()) {
            BlockPos currentPos = this.blockPosition();
            // The first server tick has no previous position, so nothing is cleared and the column
            // is simply placed.
            boolean positionChanged = (lastNodePos != null && !lastNodePos.equals(currentPos));

            if (positionChanged) {
                // Wipe OLD position columnwise before clearing the variable
                clearNodesAt(lastNodePos);
            }

            // Update tracker after making wiping logic
            lastNodePos = currentPos;

            // Distance Calculation for nearby living entities
            AABB scanArea = this.getBoundingBox().inflate(15.0);
            List<LivingEntity> entities = level().getEntitiesOfClass(LivingEntity.class, scanArea,
                    e -> e != this && !e.isSpectator());

            // Starting at 15 with a strict comparison ignores anything at 15 blocks or more,
            // including corners of the cubic scan box.
            double closestDistance = 15.0;

            for (LivingEntity entity : entities) {
                double dist = getEffectiveDistance(entity);
                if (dist < closestDistance) {
                    closestDistance = dist;
                }
            }

            boolean shouldBeActive = closestDistance < 15.0;
            this.getEntityData().set(ACTIVE, shouldBeActive);

            // Signal Update Logic
            int currentSignal = shouldBeActive ? (int) Math.ceil(15.0 - closestDistance) : 0;
            currentSignal = Math.max(0, Math.min(15, currentSignal));

            this.getEntityData().set(SIGNAL_STRENGTH, currentSignal);

            // Always force an update if the position changed or the signal changed
            if (currentSignal != lastSignalStrength || positionChanged) {
                lastSignalStrength = currentSignal;
                updateDummyRedstoneBlock(currentSignal);
            }

            // Axis-Locked Head Look Logic
            Player nearestPlayer = level().getNearestPlayer(this, 15.0);

            if (nearestPlayer != null) {
                this.getLookControl().setLookAt(nearestPlayer, 30.0F, 30.0F);
            } else {
                // Reset to default axis rotation: Look horizontal
                this.yHeadRot = lockedSpawnRot;
                this.setXRot(0.0F);
            }

            // Check for nearby player with a pickaxe
            boolean pickaxeNearby = false;

            AABB playerSearchArea = this.getBoundingBox().inflate(THREAT_SCAN_RANGE);

            // A pickaxe in either hand counts here, unlike hurt, which checks only the main hand.
            for (Player player : level().getEntitiesOfClass(Player.class, playerSearchArea)) {
                if (player.getMainHandItem().getItem() instanceof PickaxeItem ||
                        player.getOffhandItem().getItem() instanceof PickaxeItem) {
                    pickaxeNearby = true;
                    break;
                }
            }

            // The threatened flag is written only when it differs from the synced value.
            if (pickaxeNearby != this.isThreatened()) {
                this.getEntityData().set(THREATENED, pickaxeNearby);
            }

            int hitAnimTicks = this.getEntityData().get(HIT_ANIM_TICKS);
            if (hitAnimTicks > 0) {
                this.getEntityData().set(HIT_ANIM_TICKS, hitAnimTicks - 1);
            }
        }
    }

    /**
     * Horizontal distance plus only the vertical gap outside the golem's own height span. Example:
     * an entity 3 blocks above the top and 4 blocks away horizontally gives sqrt(16+9)=5; one
     * level with the body and 4 blocks away gives 4.
     */
    private double getEffectiveDistance(LivingEntity entity) {
        double dx = this.getX() - entity.getX();
        double dz = this.getZ() - entity.getZ();

        double golemMinY = this.getY();
        double golemMaxY = this.getY() + this.getBbHeight();
        double dy = 0;

        // If entity is above golem.
        if (entity.getY() > golemMaxY) {
            dy = entity.getY() - golemMaxY;
        // If entity is below golem.
        } else if (entity.getY() < golemMinY) {
            dy = golemMinY - entity.getY();
        }
        // If entity is within golem's height range, dy remains 0, preserving strict horizontal threat detection.
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Removes only sentry node blocks in the three-block column from basePos upward, so other
     * blocks there are left alone.
     */
    private void clearNodesAt(BlockPos basePos) {
        for (int i = 0; i < 3; i++) {
            BlockPos p = basePos.above(i);
            if (level().getBlockState(p).is(ModBlocks.SENTRY_NODE.get())) {
                level().removeBlock(p, false);
            }
        }
    }

    /**
     * Places a column of Sentry Nodes at the golem's position and the blocks above,
     * or removes them when the signal drops to 0.
     */
    private void updateDummyRedstoneBlock(int signal) {
        // Placing the column must happen on the server, since block changes made on the client
        // would not reach the level others see.
        if (level().isClientSide()) return;

        BlockPos basePos = this.blockPosition();

        // Update the base block and the 2 blocks above
        for (int i = 0; i < 3; i++) {
            BlockPos pos = basePos.above(i);
            BlockState currentState = level().getBlockState(pos);

            if (signal > 0) {
                // Only place/replace if it's replaceable or an existing dummy
                if (currentState.canBeReplaced() || currentState.is(ModBlocks.SENTRY_NODE.get())) {
                    // Flag 3 notifies neighbouring blocks and sends the change to clients, so
                    // redstone around the column reacts to the new power.
                    level().setBlock(pos,
                            ModBlocks.SENTRY_NODE.get().defaultBlockState().setValue(SentryNodeBlock.POWER, signal),
                            3);
                }
            } else {
                // Clean up the dummy block if signal drops to 0
                if (currentState.is(ModBlocks.SENTRY_NODE.get())) {
                    level().removeBlock(pos, false);
                }
            }
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Damage is never passed to super.hurt, so this method never lowers health; non-player
        // damage returns false and is ignored.
        if (source.getEntity() instanceof Player player) {

            // Trigger shake animation on hit
            if (!level().isClientSide()) {
                // Any player hit starts the shake, even without a pickaxe.
                this.getEntityData().set(HIT_ANIM_TICKS, HIT_ANIM_DURATION);
            }

            if (player.getMainHandItem().getItem() instanceof PickaxeItem) {

                // Damage and drop logic on server-side
                if (!level().isClientSide()) {
                    long currentTime = level().getGameTime();

                    // Logic to reset hit count if hits are too slow
                    if (currentTime - lastHitTime < 30) {
                        hitCount++;
                    } else {
                        hitCount = 1;
                    }
                    lastHitTime = currentTime;

                    // Play impact sound on every valid hit
                    level().playSound(null, blockPosition(), SoundEvents.STONE_HIT, SoundSource.BLOCKS, 1.0F, 1.0F);

                    if (hitCount >= 3) {
                        level().playSound(null, blockPosition(), SoundEvents.STONE_BREAK, SoundSource.BLOCKS, 1.0F, 1.0F);
                        spawnDrops();
                        // Discarding goes through remove, which clears the node columns at the
                        // current and last tracked positions.
                        this.discard();
                    }
                }
                // Pickaxe hits report success on both sides, even when they do not break the golem
                // yet.
                return true;
            }
        }

        return false;
    }

    /**
     * Every break drops one redstone block and one carved pumpkin, plus two blocks matching the
     * variant; any unmatched variant, including "stone", drops stone.
     */
    private void spawnDrops() {
        this.spawnAtLocation(new ItemStack(Items.REDSTONE_BLOCK, 1));
        this.spawnAtLocation(new ItemStack(Items.CARVED_PUMPKIN, 1));

        switch (this.getVariant()) {
            case "diorite" -> this.spawnAtLocation(new ItemStack(Items.DIORITE, 2));
            case "granite" -> this.spawnAtLocation(new ItemStack(Items.GRANITE, 2));
            case "andesite" -> this.spawnAtLocation(new ItemStack(Items.ANDESITE, 2));
            case "deepslate" -> this.spawnAtLocation(new ItemStack(Items.DEEPSLATE, 2));
            default -> this.spawnAtLocation(new ItemStack(Items.STONE, 2));
        }
    }

    @Override
    public void remove(RemovalReason reason) {
        super.remove(reason);
        // Clearing both positions covers a move that happened after the last server tick wrote
        // lastNodePos.
        if (!level().isClientSide()) {
            // Clean up current and last known positions
            clearNodesAt(this.blockPosition());
            if (lastNodePos != null) {
                clearNodesAt(lastNodePos);
            }
        }
    }

    @Override
    public void die(DamageSource damageSource) {
        super.die(damageSource);
    }

    public int getRedstoneLevel() {
        return this.getEntityData().get(SIGNAL_STRENGTH);
    }

    public boolean isThreatened() {
        return this.getEntityData().get(THREATENED);
    }

    public float getThreatProgress(float partialTick) {
        // Interpolates between the last two eased values so the face opens smoothly between ticks.
        return Mth.lerp(partialTick, prevThreatProgress, threatProgress);
    }

    public float getShakeProgress() {
        // Right after a hit this is 8/8=1, and it falls by 0.125 per server tick to 0.
        return Mth.clamp((float)this.getEntityData().get(HIT_ANIM_TICKS) / HIT_ANIM_DURATION, 0.0F, 1.0F);
    }

    /**
     * Triangle wave over the blink: frame 1.5 gives t=0.25 and 0.5, frame 3 gives t=0.5 and the
     * peak of 1, and frame 6 returns to 0.
     */
    public float getBlinkProgress(float partialTick) {
        if (blinkTicks < 0) return 0;
        float t = Mth.clamp((blinkTicks + partialTick) / BLINK_DURATION, 0.0F, 1.0F);
        // Triangle wave: 0 to 1 then 1 to 0 for smooth opening/closing
        return t < 0.5F ? t * 2.0F : (1.0F - t) * 2.0F;
    }
}
