/*
 * Picks a helmet's armor texture and its item-model "activated" property from one boolean flag
 * kept in the stack's custom data component. setActivated writes the flag and isActivated reads
 * it, so both textures and the model predicate change together. registerProperties needs
 * ModItems.CAESARS_CROWN to be registered already, because it resolves the item through get().
 */
package com.vallano.arcanid.item.custom;

import com.vallano.arcanid.item.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.jetbrains.annotations.Nullable;

public class CaesarsCrownItem extends ArmorItem {

    public static final ResourceLocation TEXTURE_NORMAL = ResourceLocation.fromNamespaceAndPath("arcanid", "textures/models/armor/caesars_crown_layer_1.png");
    public static final ResourceLocation TEXTURE_ACTIVATED = ResourceLocation.fromNamespaceAndPath("arcanid", "textures/models/armor/caesars_crown_activated_layer_1.png");

    public CaesarsCrownItem(Holder<ArmorMaterial> material, Properties properties) {
        super(material, Type.HELMET, properties);
    }

    @Override
    public @Nullable ResourceLocation getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, ArmorMaterial.Layer layer, boolean inner) {
        // The same texture is returned for every slot, layer and inner flag; only the stored flag
        // changes the choice.
        return isActivated(stack) ? TEXTURE_ACTIVATED : TEXTURE_NORMAL;
    }

    public static boolean isActivated(ItemStack stack) {
        // A stack that was never activated has no custom data at all, so the null check returns
        // false before any tag is read.
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null) return false;
        // copyTag gives a copy, so reading here cannot change the stack; a tag without the key
        // reads as false.
        return data.copyTag().getBoolean("Activated");
    }

    public static void registerProperties() {
        // The predicate returns 1.0 or 0.0, so model overrides keyed on "arcanid:activated" can
        // switch at a threshold such as 1.
        ItemProperties.register(
                ModItems.CAESARS_CROWN.get(),
                ResourceLocation.fromNamespaceAndPath("arcanid", "activated"),
                (stack, level, entity, seed) -> isActivated(stack) ? 1.0f : 0.0f
        );
    }

    public static void setActivated(ItemStack stack, boolean activated) {
        // The existing tag is copied and then rewritten whole, so any other keys in the stack's
        // custom data are kept alongside "Activated".
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        tag.putBoolean("Activated", activated);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

}
