// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/**
 * Lacks the game's default methods such as getRemainingItems.
 */
public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level l);
    ItemStack assemble(T input, HolderLookup.Provider r);
    boolean canCraftInDimensions(int w, int h);
    ItemStack getResultItem(HolderLookup.Provider r);
    RecipeSerializer<?> getSerializer();
    RecipeType<?> getType();
}
