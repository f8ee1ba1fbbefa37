/*
 * Lets a player who is holding up a HeadsmanSwordItem block frontal hits, and charges the sword
 * with each block. On every damage event aimed at a player it checks in turn that the sword is in
 * use, that the damage can be shielded and that it comes from in front. A blocked hit takes 80%
 * off the damage, wears the sword, and raises a "Charge" value kept in the stack's custom data.
 * Below PHASE_3 the attacker is pushed back; from PHASE_3 up, the time and the attacker's UUID are
 * recorded in the same data instead.
 */
package com.vallano.arcanid.event;

import com.vallano.arcanid.item.custom.HeadsmanSwordItem;
import com.vallano.arcanid.sound.ModSounds;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber(modid = "arcanid", bus = EventBusSubscriber.Bus.GAME)
public class HeadsmanEvents {

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        LivingEntity victim = event.getEntity();

        if (!(victim instanceof Player player)) return;
        if (!player.isUsingItem() || !(player.getUseItem().getItem() instanceof HeadsmanSwordItem)) return;
        // Damage tagged as bypassing shields, for example from some magic or environmental
        // sources, gets no reduction.
        if (event.getSource().is(DamageTypeTags.BYPASSES_SHIELD)) return;

        Vec3 damageVec = event.getSource().getSourcePosition();
        // A source with no position has no direction to test against the view, so it is never
        // blocked.
        if (damageVec == null) return;

        Vec3 viewVec = player.getViewVector(1.0F);
        Vec3 dirVec = damageVec.subtract(player.position()).normalize();

        // A positive dot product means the source lies within 90° of the view direction, that is,
        // in front of the player.
        if (viewVec.dot(dirVec) > 0.0D) {
            // Keeps 20% of the damage; a 10-point hit becomes 2.
            event.setNewDamage(event.getNewDamage() * 0.2f);

            ItemStack stack = player.getUseItem();
            stack.hurtAndBreak(2, player, EquipmentSlot.MAINHAND);

            player.level().playSound(null, player.blockPosition(), ModSounds.SWORD_BLOCK.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            CompoundTag tag = customData.copyTag();

            float charge = tag.getFloat("Charge");

            // Each block adds 1 and the total stops at PHASE_4. A missing key reads as 0, so the
            // first block gives 1.
            charge = Math.min(charge + 1.0f, HeadsmanSwordItem.PHASE_4);
            tag.putFloat("Charge", charge);
            tag.putLong("LastHitTime", player.level().getGameTime());

            // These sounds only play when the new charge lands exactly on a phase value, not on
            // every block.
            if (charge == HeadsmanSwordItem.PHASE_1 || charge == HeadsmanSwordItem.PHASE_2)
                player.level().playSound(null, player.blockPosition(), ModSounds.ORB_IN.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            else if (charge == HeadsmanSwordItem.PHASE_3 || charge == HeadsmanSwordItem.PHASE_4)
                player.level().playSound(null, player.blockPosition(), ModSounds.ORB_IN_SKILL.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            Entity attacker = event.getSource().getEntity();
            if (attacker instanceof LivingEntity living) {
                if (charge < HeadsmanSwordItem.PHASE_3) {
                    Vec3 pushDir = living.position().subtract(player.position()).normalize();
                    // knockback moves the entity against the vector it is given, so passing the
                    // negated direction pushes the attacker away from the player.
                    living.knockback(0.8D, -pushDir.x, -pushDir.z);
                } else {
                    tag.putLong("LastBlockedTime", player.level().getGameTime());
                    tag.putUUID("LastAttacker", living.getUUID());
                }
            }

            // copyTag works on a copy, so every edit above only reaches the stack through this
            // set.
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
    }
}
