// Stand-in for NeoForge's RegisterClientExtensionsEvent.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;
import net.minecraft.world.item.Item;

public class RegisterClientExtensionsEvent extends net.neoforged.bus.api.Event {
    static final Map<Item, IClientItemExtensions> ITEMS = new HashMap<>();
    /**
     * A repeat item overwrites the earlier entry here; NeoForge throws instead.
     */
    public void registerItem(IClientItemExtensions ext, Item... items) { for (Item item : items) ITEMS.put(item, ext); }
}
