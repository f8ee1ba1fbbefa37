// Stand-in for Minecraft's Holder: a registry entry (key and value) or a direct value.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import java.util.*;
import java.util.stream.Stream;

public interface Holder<T> {
    T value();
    boolean isBound();
    Optional<ResourceKey<T>> unwrapKey();

    default boolean is(Holder<T> other) { return unwrapKey().isPresent() ? Objects.equals(unwrapKey(), other.unwrapKey()) : value() == other.value(); }
    @SuppressWarnings("unchecked")
    default boolean is(TagKey<T> tag) { return isBound() && ((MappedRegistry<T>) BuiltInRegistries.REGISTRY.get(tag.registry().location())).isInTag(tag, value()); }
    @SuppressWarnings("unchecked")
    default Stream<TagKey<T>> tags() {
        return unwrapKey().map(k -> ((Registry<T>) BuiltInRegistries.REGISTRY.get(k.registry())).getTagNames().filter(this::is).toList().stream()).orElse(Stream.empty());
    }
    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        public boolean isBound() { return true; }
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }

        public ResourceKey<T> key() { return key; }
        public T value() { return value; }
        public boolean isBound() { return true; }
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
    }
}
