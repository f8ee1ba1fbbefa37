/*
 * Registers two armor materials in the "arcanid" namespace through a deferred register, which
 * register(eventBus) attaches to the mod bus. Each material gives defense for only one slot, and
 * the armor items in ModItems are built from these holders.
 */
package com.vallano.arcanid.item;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "arcanid");

    /**
     * Map.of gives boots 2 defense and leaves every other slot without an entry. The repair
     * ingredient is leather, and the armor texture is found through the "pilgrims" layer id.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> PILGRIMS = ARMOR_MATERIALS.register("pilgrims",
            () -> new ArmorMaterial(
                    Map.of(ArmorItem.Type.BOOTS, 2), // Defense stats
                    15, // Enchantability
                    SoundEvents.ARMOR_EQUIP_LEATHER,
                    () -> Ingredient.of(Items.LEATHER),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("arcanid", "pilgrims"))),
                    0.0f, // Toughness
                    0.0f  // Knockback resistance
            ));

    /**
     * The layer id "caesars_crown" is not the same as the material name "caesars", so the helmet's
     * texture is looked up by the layer id. Only the helmet slot gets defense, 3 points, and the
     * item is repaired with gold ingots.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> CAESARS = ARMOR_MATERIALS.register("caesars",
            () -> new ArmorMaterial(
                    Map.of(ArmorItem.Type.HELMET, 3), // Defense stats
                    15, // Enchantability
                    SoundEvents.ARMOR_EQUIP_GOLD,
                    () -> Ingredient.of(Items.GOLD_INGOT),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("arcanid", "caesars_crown"))),
                    0.0f, // Toughness
                    0.0f  // Knockback resistance
            ));

    /**
     * Must be given the mod event bus. Until that happens, get() on the holders above cannot
     * resolve.
     */
    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }
}
