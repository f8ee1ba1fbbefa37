// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;

/**
 * Lacks the game's cooldown percent and removal.
 */
public class ItemCooldowns {
    private final Map<Item, Integer> ends = new HashMap<>();
    private int now;
    public boolean isOnCooldown(Item item) { return ends.getOrDefault(item, 0) > now; }
    public void tick() { now++; }
    public void addCooldown(Item item, int ticks) { ends.put(item, now + ticks); }
}
