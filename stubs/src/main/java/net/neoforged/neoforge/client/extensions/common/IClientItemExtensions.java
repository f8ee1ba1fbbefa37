// Stand-in for NeoForge's IClientItemExtensions.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};
    static IClientItemExtensions of(ItemStack s) { return RegisterClientExtensionsEvent.ITEMS.getOrDefault(s.getItem(), DEFAULT); }
    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity e, ItemStack s, EquipmentSlot slot, HumanoidModel<?> original) { return original; }
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return net.minecraft.client.Minecraft.getInstance().getItemRenderer().getBlockEntityRenderer(); }
}
