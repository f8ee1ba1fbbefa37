/*
 * Registers the altar recipe serializer and the altar recipe type, both under the id
 * arcanid:altar_crafting, through two deferred registers. AltarRecipe reads both through these
 * suppliers. They resolve only after register has attached both registers to the event bus.
 */
package com.vallano.arcanid.recipe;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "arcanid");

    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(BuiltInRegistries.RECIPE_TYPE, "arcanid");

    /**
     * The serializer returns AltarRecipe's own codecs, so loading recipe files and syncing over
     * the network both go through AltarRecipe's pattern checks.
     */
    public static final Supplier<RecipeSerializer<AltarRecipe>> ALTAR_SERIALIZER =
            SERIALIZERS.register("altar_crafting", () -> new RecipeSerializer<AltarRecipe>() {
                @Override
                public MapCodec<AltarRecipe> codec() { return AltarRecipe.CODEC; }
                @Override
                public StreamCodec<RegistryFriendlyByteBuf, AltarRecipe> streamCodec() { return AltarRecipe.STREAM_CODEC; }
            });

    /**
     * The anonymous type overrides toString to return the bare path, without the arcanid
     * namespace.
     */
    public static final Supplier<RecipeType<AltarRecipe>> ALTAR_TYPE =
            TYPES.register("altar_crafting", () -> new RecipeType<AltarRecipe>() {
                @Override
                public String toString() { return "altar_crafting"; }
            });

    /**
     * Both registers must be attached. Otherwise ALTAR_SERIALIZER and ALTAR_TYPE stay unresolved,
     * and AltarRecipe's getSerializer and getType cannot read them.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }
}
