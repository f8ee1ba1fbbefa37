/*
 * Boots that let the wearer make up to two short dashes in the air, with a count that resets on
 * landing. tryDash is a static entry point whose caller supplies the player; it checks the worn
 * boots, pushes the player forward and up, and raises a "DashCount" value stored in the boots'
 * custom data. inventoryTick sets the count back to 0 whenever the player wearing these boots is
 * on the ground.
 */
package com.vallano.arcanid.item.custom;

import com.vallano.arcanid.particle.ModParticles;
import com.vallano.arcanid.sound.ModSounds;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class PilgrimsArmorItem extends ArmorItem   {
    /**
     * Dashes allowed between landings; tryDash refuses once the stored count reaches this.
     */
    private static final int MAX_DASHES = 2;

    public PilgrimsArmorItem(Holder<ArmorMaterial> material, Properties properties) {
        super(material, Type.BOOTS, properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
        if (entity instanceof Player player) {
            // only tick if this item is equipped in boots
            ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
            // The identity check means only the stack actually in the feet slot resets, not a
            // spare pair carried in the inventory.
            if (boots != stack) return;

            // Writes only when the count is non-zero, which avoids replacing the data component
            // every tick while standing.
            if (player.onGround() && getDashCount(stack) > 0) {
                setDashCount(stack, 0);
            }
        }

    }

    public static void tryDash(Player player) {
        // Creative, spectator and in-water players never dash, and their count is not changed.
        if (player.isCreative()) return;
        if (player.isSpectator()) return;
        if (player.isInWater()) return;

        ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
        // Reads the count from whatever boots are worn, so a pair that is not PilgrimsArmorItem
        // makes this a no-op.
        if (!(boots.getItem() instanceof PilgrimsArmorItem item)) return;

        int currentDashes = item.getDashCount(boots);
        if (currentDashes >= MAX_DASHES) return;

        float yaw = player.getYRot();
        double yawRad = yaw * Mth.DEG_TO_RAD;

        // horizontal direction the player is facing
        double x = -Math.sin(yawRad);
        // Yaw 0 gives (0, 1), facing +Z, and yaw 90 gives (-1, 0), facing -X; pitch is ignored, so
        // the dash is always horizontal plus a fixed lift.
        double z = Math.cos(yawRad);

        // Replaces the current velocity instead of adding to it: 0.7 horizontally and 0.4 upward.
        player.setDeltaMovement(x * 0.7, 0.4, z * 0.7);
        // Forces the new velocity to be sent to the client.
        player.hurtMarked = true;
        // Clears fall distance built up before the dash, so a dash near the ground cancels fall
        // damage from earlier falling.
        player.resetFallDistance();

        player.level().playSound(
                null,
                player.getX(), player.getY(), player.getZ(),
                ModSounds.PILGRIMS_DASH.get(),
                SoundSource.PLAYERS,
                1.0F,
                1.0F
        );

        // Counts the dash after it is applied; the second dash raises the count to 2, which blocks
        // further dashes until inventoryTick resets it on the ground.
        item.setDashCount(boots, currentDashes + 1);

        Level level = player.level();
        // Particles are sent only from the server, which spreads them to clients; on the client
        // side the dash happens without them.
        if (level instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 2; i++) {
                // Each of the two calls sends one feather at hip height with small random
                // horizontal spread.
                serverLevel.sendParticles(
                        ModParticles.FEATHER_PARTICLE.get(),
                        player.getX(),
                        player.getY() + 0.5,
                        player.getZ(),
                        1,
                        player.getRandom().nextGaussian() * 0.15,
                        0.05,
                        player.getRandom().nextGaussian() * 0.15,
                        0.0
                );
            }
        }
    }


    public int getDashCount(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        // Boots with no custom data, or no "DashCount" key, count as 0 dashes used.
        if (data == null) return 0;
        return data.copyTag().getInt("DashCount");
    }

    public void setDashCount(ItemStack stack, int value) {
        CustomData existing = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // update returns a new CustomData; the original is immutable
        existing = existing.update(tag -> tag.putInt("DashCount", value));
        stack.set(DataComponents.CUSTOM_DATA, existing);
    }

}
