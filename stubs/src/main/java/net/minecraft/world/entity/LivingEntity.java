// Stand-in for Minecraft's LivingEntity: attributes, health, damage, effects, item use.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    private float health, speed, lastHurt;
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO, xxa, zza;
    public int hurtTime, deathTime;
    protected boolean jumping;
    private int noJumpDelay, useItemRemaining, lastHurtByMobTimestamp;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usingHand = InteractionHand.MAIN_HAND;
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + EntityType.getKey(type));
        attributes = new AttributeMap(supplier);
        setHealth(getMaxHealth());
        yHeadRot = yBodyRot = random.nextFloat() * 360.0f;
        setYRot(yHeadRot);
        refreshDimensions();
    }

    /**
     * Minecraft also adds armor, armor toughness, scale, step height and more; this stub adds only
     * these seven.
     */
    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.GRAVITY).add(Attributes.SAFE_FALL_DISTANCE).add(Attributes.FALL_DAMAGE_MULTIPLIER).add(Attributes.JUMP_STRENGTH);
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public EntityDimensions getDefaultDimensions(Pose pose) { return getType().getDimensions(); }
    /**
     * Pose and scale never change the size here, unlike Minecraft, where sleeping and the scale
     * attribute do.
     */
    @Override public EntityDimensions getDimensions(Pose pose) { return getDefaultDimensions(pose); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.clamp(health, 0.0f, getMaxHealth()); }
    public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0.0f; }
    @Override public boolean isAlive() { return !isRemoved() && health > 0.0f; }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public void setLastHurtByMob(LivingEntity entity) { lastHurtByMob = entity; lastHurtByMobTimestamp = tickCount; }
    public boolean canAttack(LivingEntity target) { return !target.isSpectator() && target.isAlive(); }

    // Within 10 ticks only the part above the last hit lands.
    @Override public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying()) return false;
        boolean fullHit = invulnerableTime <= 10;
        if (fullHit) invulnerableTime = 20;
        else if (amount <= lastHurt) return false;
        actuallyHurt(source, fullHit ? amount : amount - lastHurt);
        lastHurt = amount;
        Entity direct = source.getDirectEntity();
        if (source.getEntity() instanceof LivingEntity attacker && attacker != this) setLastHurtByMob(attacker);
        if (fullHit) {
            hurtTime = 10;
            hurtMarked = true;
            if (direct != null && direct != this) knockback(0.4, direct.getX() - getX(), direct.getZ() - getZ());
        }
        if (isDeadOrDying()) die(source);
        else if (fullHit) playSound(getHurtSound(source), getSoundVolume(), 1.0f);
        return true;
    }

    /**
     * Armor, protection enchantments and absorption don't lower the damage in this stub, unlike
     * Minecraft; only the new damage from the pre-damage event is taken off health.
     */
    protected void actuallyHurt(DamageSource source, float amount) { setHealth(health - Math.max(0.0f, NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount)).getNewDamage())); }

    // A kill by a player counts as recently hit.
    public void die(DamageSource source) {
        // No LivingDeathEvent, loot table, experience or equipment drop here, unlike Minecraft;
        // only dropCustomDeathLoot runs.
        if (level() instanceof ServerLevel serverLevel) dropCustomDeathLoot(serverLevel, source, source.getEntity() instanceof Player);
        playSound(getDeathSound(), getSoundVolume(), 1.0f);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) { }
    public void knockback(double strength, double x, double z) {
        // No LivingKnockBackEvent is posted here, unlike NeoForge, which lets listeners cancel or
        // change the push.
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;
        hasImpulse = true;
        Vec3 v = getDeltaMovement(), push = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(v.x / 2.0 - push.x, onGround() ? Math.min(0.4, v.y / 2.0 + strength) : v.y, v.z / 2.0 - push.z);
    }

    @Override public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        LivingFallEvent event = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, fallDistance, multiplier));
        if (event.isCanceled()) return false;
        double over = event.getDistance() - getAttributeValue(Attributes.SAFE_FALL_DISTANCE);
        int damage = (int) Math.ceil(over * event.getDamageMultiplier() * getAttributeValue(Attributes.FALL_DAMAGE_MULTIPLIER));
        if (damage > 0) hurt(source, damage);
        return damage > 0;
    }

    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }
    protected float getSoundVolume() { return 1.0f; }

    /**
     * No effect events, immunity check or attribute modifiers here, unlike Minecraft and NeoForge;
     * an effect already present is updated in place.
     */
    public boolean addEffect(MobEffectInstance instance) { MobEffectInstance old = effects.putIfAbsent(instance.getEffect().value(), instance); return old == null || old.update(instance); }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect.value()); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect.value()); }
    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect.value()) != null; }
    public abstract ItemStack getItemBySlot(EquipmentSlot slot);
    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);
    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) { return stack.getItem() instanceof ArmorItem a ? a.getEquipmentSlot() : EquipmentSlot.MAINHAND; }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public boolean hasInfiniteMaterials() { return false; }

    public void startUsingItem(InteractionHand hand) {
        if (isUsingItem() || getItemInHand(hand).isEmpty()) return;
        useItemRemaining = (useItem = getItemInHand(hand)).getUseDuration(this);
        usingHand = hand;
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public void releaseUsingItem() { if (isUsingItem()) useItem.releaseUsing(level(), this, useItemRemaining); stopUsingItem(); }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    public ItemStack eat(Level level, ItemStack food) { return eat(level, food, food.get(DataComponents.FOOD)); }

    public ItemStack eat(Level level, ItemStack food, FoodProperties properties) {
        if (!level.isClientSide()) for (FoodProperties.PossibleEffect e : properties.effects()) if (random.nextFloat() < e.probability()) addEffect(e.effect());
        if (!hasInfiniteMaterials()) food.shrink(1);
        return food;
    }

    public void setSpeed(float speed) { this.speed = speed; }
    public void setJumping(boolean jumping) { this.jumping = jumping; }
    public void setZza(float zza) { this.zza = zza; }
    public boolean onClimbable() { return false; }
    @Override public boolean isPushable() { return isAlive() && !isSpectator() && !onClimbable(); }
    @Override public boolean isPickable() { return !isRemoved(); }
    @Override protected double getDefaultGravity() { return getAttributeValue(Attributes.GRAVITY); }

    public void jumpFromGround() { Vec3 v = getDeltaMovement(); setDeltaMovement(v.x, Math.max(getAttributeValue(Attributes.JUMP_STRENGTH), v.y), v.z); hasImpulse = true; }
    protected void serverAiStep() { }

    public void travel(Vec3 input) {
        boolean water = isInWater(), climb = onClimbable();
        // Ground friction is fixed at an ordinary block's 0.546 in this stub, unlike Minecraft,
        // which reads the block below, so ice is not slippery.
        double amount = water || !onGround() ? 0.02f : speed * 0.98f, length = input.lengthSqr(), f = water ? 0.8 : onGround() ? 0.546f : 0.91f;
        if (length >= 1.0E-7) {
            Vec3 dir = (length > 1.0 ? input.normalize() : input).scale(amount);
            double sin = Math.sin(Math.toRadians(getYRot())), cos = Math.cos(Math.toRadians(getYRot()));
            setDeltaMovement(getDeltaMovement().add(dir.x * cos - dir.z * sin, dir.y, dir.z * cos + dir.x * sin));
        }
        Vec3 v = getDeltaMovement();
        if (climb && !water) { resetFallDistance(); setDeltaMovement(Math.clamp(v.x, -0.15, 0.15), Math.max(-0.15, v.y), Math.clamp(v.z, -0.15, 0.15)); }
        move(MoverType.SELF, getDeltaMovement());
        v = getDeltaMovement();
        double y = (horizontalCollision || jumping && !water) && climb ? 0.2 : water ? v.y * 0.8 : v.y;
        setDeltaMovement(v.x * f, water ? y - getGravity() / 16.0 : (y - getGravity()) * 0.98, v.z * f);
    }

    public void aiStep() {
        if (noJumpDelay > 0) noJumpDelay--;
        if (isDeadOrDying()) { jumping = false; xxa = zza = 0.0f; }
        else if (!level().isClientSide()) serverAiStep();
        if (!jumping) noJumpDelay = 0;
        else if (isInWater()) setDeltaMovement(getDeltaMovement().add(0.0, 0.04, 0.0));
        else if (onGround() && noJumpDelay == 0) { jumpFromGround(); noJumpDelay = 10; }
        xxa *= 0.98f;
        zza *= 0.98f;
        travel(new Vec3(xxa, 0.0, zza));
        for (Entity entity : level().getEntities(this, getBoundingBox(), Entity::isPushable)) doPush(entity);
    }

    protected void doPush(Entity entity) { entity.push(this); }

    @Override public void tick() {
        super.tick();
        if (isUsingItem()) {
            if (getItemInHand(usingHand) != useItem) stopUsingItem();
            else if (--useItemRemaining == 0 && !level().isClientSide()) {
                ItemStack result = useItem.finishUsingItem(level(), this);
                if (result != useItem) setItemInHand(usingHand, result);
                stopUsingItem();
            }
        }
        if (!isRemoved()) aiStep();
    }

    @Override public void baseTick() {
        super.baseTick();
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
        if (hurtTime > 0) hurtTime--;
        // Expired effects are dropped with no removal hooks or events here, unlike Minecraft.
        effects.values().removeIf(e -> !e.tick(this, () -> { }));
        if (isDeadOrDying() && ++deathTime >= 20 && !level().isClientSide()) remove(RemovalReason.KILLED);
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) setLastHurtByMob(null);
    }
}
