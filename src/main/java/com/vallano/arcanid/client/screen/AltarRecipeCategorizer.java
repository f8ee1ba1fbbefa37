/*
 * Sorts altar recipes into three lists, creare, omnes and victoria, by the path of each recipe id.
 * Every categorize call clears and rebuilds all three lists. The getters return the live lists, so
 * callers see the result of the latest call. If the input has no etheris recipe, a substitute is
 * built from the pattern and key that AltarRecipeGuiHelper supplies for etheris and added before
 * sorting, so etheris is always listed.
 */
package com.vallano.arcanid.client.screen;

import com.vallano.arcanid.item.ModItems;
import com.vallano.arcanid.recipe.AltarIngredient;
import com.vallano.arcanid.recipe.AltarRecipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

public class AltarRecipeCategorizer {
    private final List<RecipeHolder<AltarRecipe>> creareRecipes = new ArrayList<>();
    private final List<RecipeHolder<AltarRecipe>> omnesRecipes = new ArrayList<>();
    private final List<RecipeHolder<AltarRecipe>> victoriaRecipes = new ArrayList<>();

    public void categorize(List<RecipeHolder<AltarRecipe>> recipes) {
        creareRecipes.clear();
        omnesRecipes.clear();
        victoriaRecipes.clear();

        // The input is copied so that adding the substitute never changes the caller's list.
        List<RecipeHolder<AltarRecipe>> allRecipes = new ArrayList<>(recipes);
        ResourceLocation etherisId = ResourceLocation.parse("arcanid:etheris");

        // Защита: убеждаемся, что рецепт Etheris есть в списке для отображения
        boolean etherisExists = false;
        for (RecipeHolder<AltarRecipe> recipe : allRecipes) {
            if (recipe.id().equals(etherisId)) {
                etherisExists = true;
                break;
            }
        }

        if (!etherisExists) {
            // For the etheris id the helper ignores allRecipes and returns the client pattern,
            // either cached or seeded, together with its hardcoded key.
            List<String> mockPattern = AltarRecipeGuiHelper.getPattern(etherisId, allRecipes);
            Map<String, AltarIngredient> mockKey = new HashMap<>(AltarRecipeGuiHelper.getKey(etherisId, allRecipes));
            AltarRecipe mockEtherisRecipe = new AltarRecipe(mockPattern, mockKey, new ItemStack(ModItems.ETHERIS.get()));
            allRecipes.add(new RecipeHolder<>(etherisId, mockEtherisRecipe));
        }

        // Общая логика сортировки рецептов
        for (RecipeHolder<AltarRecipe> recipe : allRecipes) {
            String path = recipe.id().getPath();
            // Only the path is matched, so any namespace with path "etheris" goes to creare.
            // "all_variants" is dropped, while "golden_batat" and every other path go to omnes.
            switch (path) {
                case "etheris":
                    creareRecipes.add(recipe);
                    break;
                case "swapearl":
                case "pilgrims_boots":
                    victoriaRecipes.add(recipe);
                    break;
                case "golden_batat":
                    omnesRecipes.add(recipe);
                    break;
                case "all_variants":
                    break;
                default:
                    omnesRecipes.add(recipe);
            }
        }
    }

    /**
     * Returns the internal list, not a copy; the next categorize call replaces its contents.
     */
    public List<RecipeHolder<AltarRecipe>> getCreareRecipes() {
        return creareRecipes;
    }

    public List<RecipeHolder<AltarRecipe>> getOmnesRecipes() {
        return omnesRecipes;
    }

    public List<RecipeHolder<AltarRecipe>> getVictoriaRecipes() {
        return victoriaRecipes;
    }
}
