// Stand-in for Minecraft's ArmorItem: armor for one slot; use puts it on.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ArmorItem extends Item {
    protected final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties props) { super(props); this.type = type; }

    public EquipmentSlot getEquipmentSlot() { return type.slot; }

    @Override public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand), worn = player.getItemBySlot(type.slot);
        if (ItemStack.matches(held, worn)) return InteractionResultHolder.fail(held);
        player.setItemSlot(type.slot, held.copy());
        if (!player.isCreative()) held.setCount(0);
        return InteractionResultHolder.sidedSuccess(worn.isEmpty() ? held : worn, level.isClientSide());
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), BOOTS(EquipmentSlot.FEET);
        private final EquipmentSlot slot;
        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}
