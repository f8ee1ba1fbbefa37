// Stand-in for Minecraft's DimensionDataStorage: a level's SavedData by name, in memory.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, SavedData.Factory<?>> factories = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        factories.put(name, factory);
        return (T) cache.computeIfAbsent(name, n -> factory.constructor().get());
    }

    // stand-in only: a world reload (every entry saved to NBT and loaded back).
    public void saveAndReload(HolderLookup.Provider registries) {
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            CompoundTag tag = entry.getValue().save(new CompoundTag(), registries);
            entry.setValue(factories.get(entry.getKey()).deserializer().apply(tag, registries));
        }
    }
}
