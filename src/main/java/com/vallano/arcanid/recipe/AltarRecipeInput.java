/*
 * Empty recipe input with no slots: size reports 0 and getItem returns ItemStack.EMPTY for every
 * index.
 */
package com.vallano.arcanid.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record AltarRecipeInput() implements RecipeInput {

    @Override
    public ItemStack getItem(int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public int size() {
        return 0;
    }
}
