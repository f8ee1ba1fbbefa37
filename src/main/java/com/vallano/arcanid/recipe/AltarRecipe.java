/*
 * Recipe holding a 7x7 character pattern, a map from pattern characters to AltarIngredient checks,
 * and a result stack. The compact constructor rejects malformed patterns. Because CODEC and
 * STREAM_CODEC both build through that constructor, a malformed recipe fails at decode time. The
 * serializer and type come from ModRecipes.
 */
package com.vallano.arcanid.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public record AltarRecipe(List<String> pattern, Map<String, AltarIngredient> key, ItemStack result)
        implements Recipe<AltarRecipeInput> {

    // --- Weryfikacja parametrów ---
    public AltarRecipe {
        // Seven rows of seven characters are required; any other size throws here and aborts
        // decoding of the recipe.
        if (pattern.size() != 7) {
            throw new IllegalArgumentException("Pattern have to have exactly 7 elements.");
        }

        for (int i = 0; i < 7; i++) {
            if (pattern.get(i).length() != 7) {
                throw new IllegalArgumentException("Row " + i + " in pattern have to have exactly 7 elements.");
            }
        }

        // Index 3 is the middle of 0..6, the cell the altar itself stands on, so it must stay
        // blank.
        if (pattern.get(3).charAt(3) != ' ') {
            throw new IllegalArgumentException("Center of the pattern (row 3, column 3) should have space (' '), because it contains altar.");
        }
    }

    @Override
    public boolean matches(AltarRecipeInput input, Level level) {
        // Returns false for every input and level, so a lookup that goes through matches never
        // selects this recipe.
        return false;
    }

    @Override
    public ItemStack assemble(AltarRecipeInput input, HolderLookup.Provider registries) {
        // Returns a copy so that callers can change the crafted stack without altering the stored
        // result.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // Returns the stored stack itself rather than a copy, so callers must not modify it.
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.ALTAR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipes.ALTAR_TYPE.get();
    }

    // --- KODEKI ---

    public static final MapCodec<AltarRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            Codec.STRING.listOf().fieldOf("pattern").forGetter(AltarRecipe::pattern),
            Codec.unboundedMap(Codec.STRING, AltarIngredient.CODEC).fieldOf("key").forGetter(AltarRecipe::key),
            ItemStack.STRICT_CODEC.fieldOf("result").forGetter(AltarRecipe::result)
    ).apply(inst, AltarRecipe::new));

    /**
     * The pattern is sent as a list of UTF-8 strings and the key as a HashMap; the decoded values
     * pass through the same constructor checks as recipe files do.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AltarRecipe> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()), AltarRecipe::pattern,
            ByteBufCodecs.map(HashMap::new, ByteBufCodecs.STRING_UTF8, AltarIngredient.STREAM_CODEC), AltarRecipe::key,
            ItemStack.STREAM_CODEC, AltarRecipe::result,
            AltarRecipe::new
    );
}
