// Stand-in for Minecraft's Registry: values by id, with holders and tags.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import java.util.*;
import java.util.stream.Stream;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();
    ResourceLocation getKey(T value);
    T get(ResourceLocation id);
    boolean containsKey(ResourceLocation id);
    Set<ResourceLocation> keySet();
    Holder<T> wrapAsHolder(T value);
    Stream<TagKey<T>> getTagNames();
    default Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(get(id)); }
    /**
     * An unknown id throws here, while the game's codec returns an error result instead.
     */
    default Codec<T> byNameCodec() { return ResourceLocation.CODEC.xmap(id -> getOptional(id).orElseThrow(() -> new IllegalStateException("Unknown id " + id + " in " + key().location())), this::getKey); }
    static <T> T register(Registry<? super T> registry, String id, T value) { return register(registry, ResourceLocation.withDefaultNamespace(id), value); }
    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { registerForHolder(registry, id, value); return value; }
    @SuppressWarnings("unchecked")
    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) { return ((MappedRegistry<T>) registry).register(ResourceKey.create(registry.key(), id), value); }
}
