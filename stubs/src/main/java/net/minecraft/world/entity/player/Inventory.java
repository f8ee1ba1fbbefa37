// Stand-in for Minecraft's Inventory: 36 slots, armor, off hand and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY), armor = NonNullList.withSize(4, ItemStack.EMPTY), offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    public final Player player;
    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }

    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        // Unlike Minecraft, the selected slot gets no priority and the off hand is never filled.
        for (ItemStack s : items) if (ItemStack.isSameItemSameComponents(s, stack) && s.getCount() < s.getMaxStackSize()) s.grow(stack.split(s.getMaxStackSize() - s.getCount()).getCount());
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
        if (player.hasInfiniteMaterials()) stack.setCount(0);
        return stack.getCount() < before;
    }

    // Each stack gets its index within its own list.
    public void tick() {
        for (var list : List.of(items, armor, offhand)) {
            for (int i = 0; i < list.size(); i++) if (!list.get(i).isEmpty()) list.get(i).inventoryTick(player.level(), player, i, selected == i);
        }
    }
}
