/*
 * Registers two item data component types in the "arcanid" namespace through a deferred register,
 * so they only reach the game registry once register is called with the mod event bus. One holds a
 * whole item stack, which can be empty because of the optional codecs, and is saved and sent to
 * clients; the other holds a small saved integer.
 */
package com.vallano.arcanid.component;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {

    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "arcanid");

    // Registry for an Item Stack data component
    public static final Supplier<DataComponentType<ItemStack>> STORED_ITEM = DATA_COMPONENTS.register(
            "stored_item",
            () -> DataComponentType.<ItemStack>builder()
                    .persistent(ItemStack.OPTIONAL_CODEC)
                    .networkSynchronized(ItemStack.OPTIONAL_STREAM_CODEC)
                    .build());

    /**
     * The register must be handed to the mod event bus while the mod is being constructed, before
     * registry events fire, or neither component type is created.
     */
    public static void register(IEventBus eventBus) {
        DATA_COMPONENTS.register(eventBus);
    }

    /**
     * Only a persistent codec is set, and intRange fails on values outside 0 to 8, so a level of 9
     * or -1 cannot be saved or loaded.
     */
    public static final Supplier<DataComponentType<Integer>> COMPOST_LEVEL = DATA_COMPONENTS.register(
            "compost_level", () -> DataComponentType.<Integer>builder()
                    .persistent(ExtraCodecs.intRange(0, 8))
                    .build());

}
