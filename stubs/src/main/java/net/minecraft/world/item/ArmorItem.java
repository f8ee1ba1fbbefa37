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
    /**
     * Every type but HELMET gives FEET here, while the game maps each armor type to its own slot.
     */
    public EquipmentSlot getEquipmentSlot() { return type == Type.HELMET ? EquipmentSlot.HEAD : EquipmentSlot.FEET; }

    @Override public InteractionResultHolder<ItemStack> use(Level l, Player p, InteractionHand hand) {
        var slot = getEquipmentSlot();
        ItemStack held = p.getItemInHand(hand), worn = p.getItemBySlot(slot);
        if (ItemStack.matches(held, worn)) return InteractionResultHolder.fail(held);
        p.setItemSlot(slot, held.copy());
        if (!p.isCreative()) held.setCount(0);
        return InteractionResultHolder.sidedSuccess(worn.isEmpty() ? held : worn, l.isClientSide());
    }

    public enum Type { HELMET, BOOTS }
}
