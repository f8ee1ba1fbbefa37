/*
 * Implements a sword that builds up a float "Charge" in its custom data and spends it in one of
 * two ways. Sneak-using it at charge 17 or more sets off a blast that pushes back nearby entities.
 * Holding block while sneaking, with charge from 7 up to 17, counters an attacker recorded under
 * "LastAttacker" and "LastBlockedTime" within the previous 20 ticks. inventoryTick runs each tick:
 * it keeps the sword out of the off-hand and the off-hand empty while the sword is held, drops
 * charge by 1 after 600 ticks without a hit, and runs the counter check. The hit and block
 * timestamps it reads are written into the same tag by other code.
 */
package com.vallano.arcanid.item.custom;

import com.vallano.arcanid.sound.ModSounds;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HeadsmanSwordItem extends SwordItem {
    /**
     * Charge thresholds; this class checks PHASE_3 and PHASE_4, as the counter range and the blast
     * minimum.
     */
    public static final float PHASE_1 = 1.0F;
    public static final float PHASE_2 = 2.0F;
    public static final float PHASE_3 = 7.0F;
    public static final float PHASE_4 = 17.0F;

    public HeadsmanSwordItem(Tier pTier, Properties pProperties) {
        super(pTier, pProperties);
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, LivingEntity entity) {
        // Prevent the sword from going into the off-hand
        if (armorType == EquipmentSlot.OFFHAND) {
            return false;
        }
        return super.canEquip(stack, armorType, entity);
    }

    public static float getCharge(ItemStack stack) {
        CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // A stack with no custom data reads as CustomData.EMPTY, and a missing key reads as 0, so
        // new swords start at zero charge.
        return data.copyTag().getFloat("Charge");
    }

    public static void setCharge(ItemStack stack, float amount) {
        CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // Copies the whole tag and writes it back, so "LastHitTime", "LastBlockedTime" and
        // "LastAttacker" stay in place.
        CompoundTag tag = data.copyTag();
        tag.putFloat("Charge", amount);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks lets blocking last until the player releases the button.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        float charge = getCharge(stack);

        // Only the blast path needs sneaking with charge at 17 or more; every other use starts the
        // blocking animation below.
        if (player.isShiftKeyDown() && charge >= PHASE_4) {
            if (!level.isClientSide) {
                // Grows the player's box by 6 blocks on each side, so the area is roughly a
                // 12-block-wide cube around the player.
                AABB area = player.getBoundingBox().inflate(6.0);
                List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class, area,
                        e -> e != player && e.isAlive());

                for (LivingEntity entity : nearby) {
                    entity.hurt(level.damageSources().magic(), 4.0F);

                    // Direction from player to target, normalized; the fixed vertical 1.2 replaces
                    // its y part, and only the horizontal part is scaled by 2.5.
                    Vec3 dir = entity.position().subtract(player.position()).normalize();
                    entity.setDeltaMovement(dir.x * 2.5, 1.2, dir.z * 2.5);
                    // Marks the entity so its new velocity is sent to clients; without it the
                    // knockback would not show up.
                    entity.hurtMarked = true;
                }

                // Spends all charge, not just 17, and a 20-tick cooldown follows.
                setCharge(stack, 0);
                level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.PLAYERS, 1.0F, 0.5F);
                level.playSound(null, player.blockPosition(), ModSounds.ORB_OUT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                player.getCooldowns().addCooldown(this, 20);
            }
            // The client gets SUCCESS so it does not start blocking, and the server gets CONSUME.
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        player.startUsingItem(usedHand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeCharged) {
        if (livingEntity instanceof Player player) {
            // Any release of block, whether or not it countered, adds a 10-tick cooldown.
            player.getCooldowns().addCooldown(this, 10);
        }
        super.releaseUsing(stack, level, livingEntity, timeCharged);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player player) {

            // 1. OFFHAND PREVENTION LOGIC
            if (player.getOffhandItem() == stack) {
                ItemStack copy = stack.copy();
                // Clears the off-hand before adding the copy, so the sword is not counted twice
                // while it moves to the main inventory.
                player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
                if (!player.getInventory().add(copy)) {
                    // Only the server drops the item when the inventory is full, which keeps the
                    // client from creating a second ghost drop.
                    if (!level.isClientSide) player.drop(copy, false);
                }
                // Returning here skips the decay and counter checks for this tick.
                return;
            } else if (player.getMainHandItem() == stack) {
                // While the sword is in the main hand, any off-hand item is moved into the
                // inventory, or dropped on the server if it does not fit.
                if (!player.getOffhandItem().isEmpty()) {
                    ItemStack offItem = player.getOffhandItem().copy();
                    player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
                    if (!player.getInventory().add(offItem)) {
                        if (!level.isClientSide) player.drop(offItem, false);
                    }
                }
            }

            if (!level.isClientSide) {
                long currentTime = level.getGameTime();
                CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
                // Works on a copy of the tag; changes are stored only by the single write-back at
                // the end, and only when needsSave is set.
                CompoundTag tag = customData.copyTag();
                boolean needsSave = false;

                // 2. NATURAL DECAY (every 30 seconds of no hits)
                if (tag.contains("LastHitTime")) {
                    long lastHit = tag.getLong("LastHitTime");
                    long timeSinceLastHit = currentTime - lastHit;

                    // Decay logic: If no hit for 600 ticks, lose 1 charge and reset timer
                    if (timeSinceLastHit > 600) {
                        float currentCharge = tag.getFloat("Charge");
                        if (currentCharge > 0) {
                            tag.putFloat("Charge", Math.max(0F, currentCharge - 1));

                            // Resetting the timer spaces out decay: charge 3 with a last hit at
                            // tick 1000 drops to 2 at tick 1601 and to 1 at tick 2202.
                            tag.putLong("LastHitTime", currentTime);
                            needsSave = true;

                            // 3. OUTGOING SOUND
                            level.playSound(null, player.blockPosition(), ModSounds.ORB_OUT.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                        }
                    }
                }

                // 4. BLOCK LISTENING LOGIC
                if (isSelected && player.isUsingItem() && player.getUseItem() == stack && player.isShiftKeyDown()) {
                    float charge = tag.getFloat("Charge");

                    // Charge must be in [7, 17); at 17 or more the sneak use starts the blast
                    // instead of blocking, so the two never overlap.
                    if (charge >= PHASE_3 && charge < PHASE_4 && tag.contains("LastBlockedTime") && tag.contains("LastAttacker")) {
                        long blockTime = tag.getLong("LastBlockedTime");

                        // The block must be recent: blocked at tick 500, the counter can fire up
                        // to tick 520.
                        if (currentTime - blockTime <= 20) {
                            UUID attackerUUID = tag.getUUID("LastAttacker");

                            // This runs only on the server side, where level is a ServerLevel, so
                            // the entity can be looked up by UUID.
                            Entity foundEntity = ((ServerLevel) level).getEntity(attackerUUID);

                            // A squared distance under 100 means the attacker must be within 10
                            // blocks.
                            if (foundEntity instanceof LivingEntity attacker && attacker.isAlive() && attacker.distanceToSqr(player) < 100) {
                                // Counter Logic
                                attacker.hurt(level.damageSources().magic(), 1.0F);

                                Vec3 dir = attacker.position().subtract(player.position()).normalize();
                                attacker.setDeltaMovement(dir.x * 1.5, 0.8, dir.z * 1.5);
                                attacker.hurtMarked = true;

                                // Clearing charge and both markers means one block can set off
                                // only one counter.
                                tag.putFloat("Charge", 0F);
                                tag.remove("LastBlockedTime");
                                tag.remove("LastAttacker");

                                needsSave = true;

                                level.playSound(null, player.blockPosition(), SoundEvents.WITHER_SHOOT, SoundSource.PLAYERS, 1.0f, 0.8f);
                                level.playSound(null, player.blockPosition(), ModSounds.ORB_OUT.get(), SoundSource.PLAYERS, 1.0f, 1.0f);

                                // Ends blocking, so the player must start a new use before the
                                // next counter.
                                player.stopUsingItem();
                            }
                        }
                    }
                }

                if (needsSave) {
                    stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                }
            }
        }
    }
}
