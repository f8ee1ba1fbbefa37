// Stand-in for Minecraft's SynchedEntityData: values by id.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
    // Ids are unique over all classes here.
    private static int nextId;
    private final Map<Integer, Object> values;
    private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(nextId++, serializer); }
    /**
     * Stores the value without marking it dirty or notifying the holder, unlike the game, which
     * does both when the value changes.
     */
    public <T> void set(EntityDataAccessor<T> accessor, T value) { get(accessor); values.put(accessor.id(), value); }

    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.id())) throw new IllegalArgumentException("Data value id not defined: " + accessor.id());
        return (T) values.get(accessor.id());
    }

    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();
        public Builder(SyncedDataHolder holder) { }
        public <T> Builder define(EntityDataAccessor<T> accessor, T value) { values.put(accessor.id(), value); return this; }
        public SynchedEntityData build() { return new SynchedEntityData(values); }
    }
}
