// Stand-in for NeoForge's IClientItemExtensions.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    /**
     * Unregistered items get a new empty instance, not NeoForge's shared DEFAULT.
     */
    static IClientItemExtensions of(ItemStack s) { return RegisterClientExtensionsEvent.ITEMS.getOrDefault(s.getItem(), new IClientItemExtensions() {}); }
    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity e, ItemStack s, EquipmentSlot slot, HumanoidModel<?> original) { return original; }
    default net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer getCustomRenderer() { return net.minecraft.client.Minecraft.getInstance().getItemRenderer().getBlockEntityRenderer(); }
}
