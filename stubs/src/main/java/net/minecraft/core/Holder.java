// Stand-in for Minecraft's Holder: a registry entry or a direct value.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import java.util.*;
import java.util.stream.Stream;

@SuppressWarnings("unchecked")
public interface Holder<T> {
    T value();
    Optional<ResourceKey<T>> unwrapKey();
    default boolean isBound() { return true; }
    default boolean is(Holder<T> other) { return unwrapKey().isPresent() ? unwrapKey().equals(other.unwrapKey()) : value() == other.value(); }
    /**
     * A direct holder matches by value here, while the game's direct holders are never in a tag.
     */
    default boolean is(TagKey<T> tag) { return isBound() && ((MappedRegistry<T>) BuiltInRegistries.REGISTRY.get(tag.registry().location())).isInTag(tag, value()); }
    default Stream<TagKey<T>> tags() {
        return unwrapKey().map(k -> ((Registry<T>) BuiltInRegistries.REGISTRY.get(k.registry())).getTagNames().filter(this::is)).orElse(Stream.empty());
    }
    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
    }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
    }
}
