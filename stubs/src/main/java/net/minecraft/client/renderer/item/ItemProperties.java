// Stand-in for Minecraft's ItemProperties.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class ItemProperties {
    private static final Map<List<Object>, ClampedItemPropertyFunction> PROPERTIES = new HashMap<>();
    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction f) { PROPERTIES.put(List.of(item, name), f); }
    /**
     * Per-item entries only, while the game also checks properties registered for every item.
     */
    public static ClampedItemPropertyFunction getProperty(ItemStack s, ResourceLocation name) { return PROPERTIES.get(List.of(s.getItem(), name)); }
}
