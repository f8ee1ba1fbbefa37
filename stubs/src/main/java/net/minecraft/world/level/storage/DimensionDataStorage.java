// Stand-in for Minecraft's DimensionDataStorage: SavedData by name, in memory.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, SavedData.Factory<?>> factories = new HashMap<>();
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        factories.put(name, factory);
        // Never reads saved data first, unlike Minecraft; it only constructs.
        return (T) cache.computeIfAbsent(name, n -> factory.constructor().get());
    }
    // stand-in only: a world reload, through NBT.
    public void saveAndReload(HolderLookup.Provider registries) {
        for (Map.Entry<String, SavedData> e : cache.entrySet()) e.setValue(factories.get(e.getKey()).deserializer().apply(e.getValue().save(new CompoundTag(), registries), registries));
    }
}
