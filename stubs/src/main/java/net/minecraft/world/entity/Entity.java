// Stand-in for Minecraft's Entity: position, motion, box, collision, synched data.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;

public abstract class Entity implements SyncedDataHolder {
    private static int nextId;
    private final EntityType<?> type;
    private final Level level;
    private final int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private AABB bb;
    private EntityDimensions dimensions;
    private float yRot, xRot;
    public float yRotO, xRotO, fallDistance;
    public double xo, yo, zo;
    private boolean onGround, shiftKeyDown;
    public boolean horizontalCollision, hurtMarked, hasImpulse;
    public int tickCount, invulnerableTime;
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        dimensions = type.getDimensions();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        entityData = builder.build();
        setPos(0.0, 0.0, 0.0);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    protected void readAdditionalSaveData(CompoundTag tag) { }
    protected void addAdditionalSaveData(CompoundTag tag) { }
    public SynchedEntityData getEntityData() { return entityData; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return level.damageSources(); }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getRandomX(double scale) { return getX() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale; }
    public double getRandomY() { return getY() + getBbHeight() * random.nextDouble(); }
    public double getRandomZ(double scale) { return getZ() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale; }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); bb = dimensions.makeBoundingBox(position); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setYRot(yRot); setXRot(xRot); setOldPosAndRot(); }
    public void teleportTo(double x, double y, double z) { moveTo(x, y, z, yRot, xRot); }
    private void setOldPosAndRot() { xo = getX(); yo = getY(); zo = getZ(); yRotO = yRot; xRotO = xRot; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = Math.clamp(xRot, -90.0f, 90.0f); }
    public Direction getDirection() { return Direction.fromYRot(getYRot()); }

    // Yaw 0 looks to +Z, yaw 90 to -X; pitch 90 looks down.
    public Vec3 getViewVector(float partialTick) {
        // partialTick is ignored and the current rotation is used; the game blends from the
        // previous tick's rotation.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double getEyeY() { return getY() + dimensions.eyeHeight(); }
    public float distanceTo(Entity entity) { return (float) Math.sqrt(distanceToSqr(entity)); }
    public double distanceToSqr(Entity entity) { return distanceToSqr(entity.getX(), entity.getY(), entity.getZ()); }
    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
    public void refreshDimensions() { dimensions = getDimensions(Pose.STANDING); bb = dimensions.makeBoundingBox(position); }
    public AABB getBoundingBox() { return bb; }
    public float getBbWidth() { return dimensions.width(); }
    public float getBbHeight() { return dimensions.height(); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void push(double x, double y, double z) { setDeltaMovement(getDeltaMovement().add(x, y, z)); hasImpulse = true; }

    public void push(Entity entity) {
        double dx = entity.getX() - getX(), dz = entity.getZ() - getZ(), max = Math.sqrt(Math.max(Math.abs(dx), Math.abs(dz)));
        if (max < 0.1) return;
        double scale = Math.min(1.0, 1.0 / max) * 0.05 / max;
        if (isPushable()) push(-dx * scale, 0.0, -dz * scale);
        if (entity.isPushable()) entity.push(dx * scale, 0.0, dz * scale);
    }

    public boolean isPushable() { return false; }
    public boolean isPushedByFluid() { return true; }
    public boolean isPickable() { return false; }
    public boolean canBeCollidedWith() { return false; }
    /**
     * The multiplier is dropped, so cobwebs and berry bushes don't slow the entity here; the game
     * stores it and scales the next move by it.
     */
    public void makeStuckInBlock(BlockState state, Vec3 motionMultiplier) { resetFallDistance(); }
    protected double getDefaultGravity() { return 0.0; }
    public final double getGravity() { return getDefaultGravity(); }
    protected void applyGravity() { setDeltaMovement(getDeltaMovement().add(0.0, -getGravity(), 0.0)); }

    // Solid blocks stop it as full cubes, axis by axis; landing ends a fall.
    public void move(MoverType type, Vec3 movement) {
        // Unlike the game, nothing steps up onto low ledges here, and an entity walking into any
        // solid block is stopped.
        double dy = clipAxis(bb, 1, movement.y), dx = clipAxis(bb.move(0.0, dy, 0.0), 0, movement.x), dz = clipAxis(bb.move(dx, dy, 0.0), 2, movement.z);
        setPos(getX() + dx, getY() + dy, getZ() + dz);
        horizontalCollision = dx != movement.x || dz != movement.z;
        onGround = dy != movement.y && movement.y < 0.0;
        Vec3 v = getDeltaMovement();
        setDeltaMovement(dx != movement.x ? 0.0 : v.x, dy != movement.y ? 0.0 : v.y, dz != movement.z ? 0.0 : v.z);
        if (!onGround) fallDistance -= (float) Math.min(dy, 0.0);
        else if (fallDistance > 0.0f) { causeFallDamage(fallDistance, 1.0f, damageSources().fall()); resetFallDistance(); }
    }

    private double clipAxis(AABB box, int axis, double d) {
        if (d == 0.0) return d;
        AABB s = box.expandTowards(axis == 0 ? d : 0.0, axis == 1 ? d : 0.0, axis == 2 ? d : 0.0);
        double min = axis == 0 ? box.minX : axis == 1 ? box.minY : box.minZ, max = axis == 0 ? box.maxX : axis == 1 ? box.maxY : box.maxZ, e = 1.0E-7;
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(s.minX + e, s.minY + e, s.minZ + e), BlockPos.containing(s.maxX - e, s.maxY - e, s.maxZ - e))) {
            if (level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()) continue;
            int c = axis == 0 ? pos.getX() : axis == 1 ? pos.getY() : pos.getZ();
            if (d > 0.0 && max <= c + e) d = Math.min(d, c - max);
            else if (d < 0.0 && min >= c + 1 - e) d = Math.max(d, c + 1 - min);
        }
        return d;
    }

    public boolean onGround() { return onGround; }
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) { return false; }
    public void resetFallDistance() { fallDistance = 0.0f; }
    /**
     * Only the fluid in the block at the entity's position counts; the game tests the whole box
     * against fluid heights, so a partly submerged entity can differ.
     */
    public boolean isInWater() { return level.getFluidState(blockPosition()).getType() == Fluids.WATER; }
    public boolean isInLava() { return level.getFluidState(blockPosition()).getType() == Fluids.LAVA; }
    public void tick() { baseTick(); }

    public void baseTick() { setOldPosAndRot(); tickCount++; if (invulnerableTime > 0) invulnerableTime--; if (isInWater()) resetFallDistance(); }

    public void handleEntityEvent(byte id) { }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isSpectator() { return false; }
    public boolean startRiding(Entity vehicle, boolean force) { return false; }
    public boolean isPassenger() { return false; }
    /**
     * Only a removed entity is immune here; the game also checks the invulnerable flag, fire
     * immunity and fall-damage-immune types.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved(); }
    public boolean hurt(DamageSource source, float amount) { if (!isInvulnerableTo(source)) hurtMarked = true; return false; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void playerTouch(Player player) { }
    /**
     * Always plays in SoundSource.NEUTRAL and never muted; the game uses the entity's own sound
     * source and skips silent entities.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { if (sound != null) level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch); }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide()) return null;
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }

    public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public boolean isRemoved() { return removalReason != null; }
    public boolean isAlive() { return !isRemoved(); }
    // Only subclass data is saved.
    public CompoundTag saveWithoutId(CompoundTag tag) { addAdditionalSaveData(tag); return tag; }
    /**
     * Likewise, loading restores only subclass data, so position, motion and UUID keep their
     * current values.
     */
    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }
    public enum RemovalReason { KILLED, DISCARDED }
}
