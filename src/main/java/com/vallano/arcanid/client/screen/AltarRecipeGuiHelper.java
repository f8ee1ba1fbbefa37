/*
 * Gives the altar GUI its recipe data: the pattern and symbol key for a recipe id, a count of each
 * symbol in the pattern, and an item stack to show for each ingredient. The etheris recipe is a
 * special case. Its key is hardcoded, and its pattern comes from a static cache on
 * CraftingAltarBlockEntity. When that cache is null or empty, a fixed-seed 7×7 layout is used
 * instead. clearCachedRecipes nulls the cache, so the fallback applies until the cache is filled
 * again.
 */
package com.vallano.arcanid.client.screen;

import com.vallano.arcanid.block.entity.CraftingAltarBlockEntity;
import com.vallano.arcanid.recipe.AltarIngredient;
import com.vallano.arcanid.recipe.AltarRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;

public class AltarRecipeGuiHelper {

    /**
     * One row of the ingredient summary: the stack to show, the ingredient's type string, and how
     * many pattern cells use it.
     */
    public record DisplayIngredient(ItemStack itemStack, String type, int count) {}

    public static List<String> getPattern(ResourceLocation recipeId, List<RecipeHolder<AltarRecipe>> recipes) {
        if (recipeId.toString().equals("arcanid:etheris")) {
            return getEtherisClientPattern();
        }

        // A linear search by id where the first match wins; an unknown id gives an empty list.
        for (RecipeHolder<AltarRecipe> holder : recipes) {
            if (holder.id().equals(recipeId)) {
                return holder.value().pattern();
            }
        }
        return Collections.emptyList();
    }

    public static Map<String, AltarIngredient> getKey(ResourceLocation recipeId, List<RecipeHolder<AltarRecipe>> recipes) {
        Map<String, AltarIngredient> keyMap = new HashMap<>();

        if (recipeId.toString().equals("arcanid:etheris")) {
            // Etheris key: G and Q are jars holding glowstone dust and quartz, S is a jar holding
            // a slime, and T is a torch block.
            keyMap.put("G", new AltarIngredient("jar_item", Optional.empty(), Optional.of("minecraft:glowstone_dust"), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty()));
            keyMap.put("Q", new AltarIngredient("jar_item", Optional.empty(), Optional.of("minecraft:quartz"), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty()));
            keyMap.put("S", new AltarIngredient("jar_entity", Optional.empty(), Optional.empty(), Optional.of("minecraft:slime"), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty()));
            keyMap.put("T", new AltarIngredient("block", Optional.of("minecraft:torch"), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty()));
            return keyMap;
        }

        for (RecipeHolder<AltarRecipe> holder : recipes) {
            if (holder.id().equals(recipeId)) {
                // Returns the recipe's own map, not a copy; an unknown id gives the immutable
                // empty map.
                return holder.value().key();
            }
        }
        return Collections.emptyMap();
    }

    public static List<DisplayIngredient> getAggregatedIngredients(ResourceLocation recipeId, List<RecipeHolder<AltarRecipe>> recipes) {
        List<String> pattern = getPattern(recipeId, recipes);
        Map<String, AltarIngredient> key = getKey(recipeId, recipes);

        // Counts the non-space cells for each symbol; rows "T T" and " G " give T=2 and G=1.
        Map<String, Integer> counts = new HashMap<>();
        for (String row : pattern) {
            for (char c : row.toCharArray()) {
                if (c != ' ') {
                    String s = String.valueOf(c);
                    counts.put(s, counts.getOrDefault(s, 0) + 1);
                }
            }
        }

        List<DisplayIngredient> result = new ArrayList<>();
        // HashMap order is unspecified, so the order of the result is not fixed, and symbols with
        // no key entry are skipped.
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            AltarIngredient ingredient = key.get(entry.getKey());
            if (ingredient != null) {
                ItemStack stack = ingredientToStack(ingredient);
                result.add(new DisplayIngredient(stack, ingredient.type(), entry.getValue()));
            }
        }
        return result;
    }

    /**
     * Cases are checked in order: jar_item with an item, jar_entity with an entity, any item, any
     * block, then candle; anything else gives EMPTY.
     */
    private static ItemStack ingredientToStack(AltarIngredient ingredient) {
        if (ingredient.type().equals("jar_item") && ingredient.item().isPresent()) {
            return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(ingredient.item().get())));
        } else if (ingredient.type().equals("jar_entity") && ingredient.entity().isPresent()) {
            ResourceLocation entityLoc = ResourceLocation.parse(ingredient.entity().get());
            // The egg id is the entity id with "_spawn_egg" appended, so minecraft:slime gives
            // minecraft:slime_spawn_egg; if no such item is registered, a slime spawn egg is
            // shown.
            ResourceLocation eggLoc = ResourceLocation.parse(entityLoc.getNamespace() + ":" + entityLoc.getPath() + "_spawn_egg");
            if (BuiltInRegistries.ITEM.containsKey(eggLoc)) {
                return new ItemStack(BuiltInRegistries.ITEM.get(eggLoc));
            }
            return new ItemStack(Items.SLIME_SPAWN_EGG);
        } else if (ingredient.item().isPresent()) {
            return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(ingredient.item().get())));
        } else if (ingredient.block().isPresent()) {
            return new ItemStack(BuiltInRegistries.BLOCK.get(ResourceLocation.parse(ingredient.block().get())).asItem());
        } else if (ingredient.type().equals("candle")) {
            return new ItemStack(Items.CANDLE);
        }
        return ItemStack.EMPTY;
    }

    public static List<String> getEtherisClientPattern() {
        // The shared static cache is returned as-is, not copied.
        if (CraftingAltarBlockEntity.clientCachedEtherisPattern != null && !CraftingAltarBlockEntity.clientCachedEtherisPattern.isEmpty()) {
            return CraftingAltarBlockEntity.clientCachedEtherisPattern;
        }

        // Фиксированный сид для запасного шаблона, пока нет кэша с сервера
        long fallbackSeed = 42L;
        // The same seed on every call makes the fallback layout identical each time.
        Random random = new Random(fallbackSeed);
        char[][] grid = new char[7][7];
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 7; j++) {
                grid[i][j] = ' ';
            }
        }
        // Torch offsets from the centre (3,3) are always off-axis, so the G, Q and S cells placed
        // on the axes never overwrite a torch.
        int[][] torchSlots = {{1, 1}, {2, 1}, {3, 1}, {1, 2}, {2, 2}, {1, 3}};
        int[] tPos = torchSlots[random.nextInt(torchSlots.length)];
        int tx = tPos[0], tz = tPos[1];
        // The offset is mirrored into four cells; offset (1,2) places T at rows 4 and 2 and
        // columns 5 and 1.
        grid[3 + tx][3 + tz] = 'T'; grid[3 - tx][3 + tz] = 'T'; grid[3 + tx][3 - tz] = 'T'; grid[3 - tx][3 - tz] = 'T';

        boolean glowstoneOnX = random.nextBoolean();
        // The glowstone pair sits 1–3 cells from the centre, one on each side of a single axis.
        int gDist = random.nextInt(3) + 1;
        if (glowstoneOnX) { grid[3 + gDist][3] = 'G'; grid[3 - gDist][3] = 'G'; }
        else { grid[3][3 + gDist] = 'G'; grid[3][3 - gDist] = 'G'; }

        boolean qsOnX = random.nextBoolean();
        List<Integer> qsDists = new ArrayList<>(List.of(1, 2, 3));
        // On the glowstone's axis its distance is removed, so Q and S cannot overwrite a G; on the
        // other axis all three distances remain.
        if (qsOnX == glowstoneOnX) qsDists.remove(Integer.valueOf(gDist));
        int qsDist = qsDists.get(random.nextInt(qsDists.size()));
        boolean qPositive = random.nextBoolean();
        // Q and S sit opposite each other at the same distance, and qPositive picks which side
        // gets Q.
        if (qsOnX) { grid[3 + (qPositive ? qsDist : -qsDist)][3] = 'Q'; grid[3 + (qPositive ? -qsDist : qsDist)][3] = 'S'; }
        else { grid[3][3 + (qPositive ? qsDist : -qsDist)] = 'Q'; grid[3][3 + (qPositive ? -qsDist : qsDist)] = 'S'; }

        List<String> res = new ArrayList<>();
        // Each grid row becomes one pattern string seven characters long.
        for (int i = 0; i < 7; i++) res.add(new String(grid[i]));
        return res;
    }

    public static void clearCachedRecipes() {
        // After this, getEtherisClientPattern returns the seeded fallback layout until the cache
        // is set again.
        CraftingAltarBlockEntity.clientCachedEtherisPattern = null;
    }
}
