// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import net.minecraft.world.level.*;

public final class Ingredient {
    // Only armor repair names one; nothing repairs here.
    public static Ingredient of(ItemLike... items) { return new Ingredient(); }
}
