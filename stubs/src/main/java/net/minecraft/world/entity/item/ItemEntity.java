// Stand-in for Minecraft's ItemEntity: a dropped stack (no falling), picked up on touch.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.ITEM, level); setPos(x, y, z); item = stack; }
    public ItemStack getItem() { return item; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }
    /**
     * Unlike Minecraft, items here never age or despawn, and nearby stacks never merge.
     */
    @Override public void tick() { if (item.isEmpty()) discard(); else { super.tick(); if (pickupDelay > 0) pickupDelay--; } }
    @Override public void playerTouch(Player player) { if (!level().isClientSide() && pickupDelay == 0 && player.getInventory().add(item) && item.isEmpty()) discard(); }
}
