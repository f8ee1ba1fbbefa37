// Stand-in for DataFixerUpper's Codec: encodes and decodes a value through DynamicOps.
package com.mojang.serialization;

import java.util.*;
import java.util.function.Function;

// Codecs work on a plain Java tree (String, Number, Boolean, List, Map); a failure throws.
public interface Codec<A> {
    Object encodeJava(A value); // stand-in only
    A decodeJava(Object data); // stand-in only

    static <A> Codec<A> ofJava(Function<A, Object> enc, Function<Object, A> dec) { // stand-in only
        return new Codec<>() {
            public Object encodeJava(A value) { return enc.apply(value); }
            public A decodeJava(Object data) { return dec.apply(data); }
        };
    }
    /**
     * Any exception thrown while encoding or decoding becomes an error holding only its message,
     * with no partial result, whereas DataFixerUpper's errors can also carry a partial value.
     */
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return DataResult.of(() -> ops.fromJava(encodeJava(input))); }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return DataResult.of(() -> decodeJava(ops.toJava(input))); }
    Codec<String> STRING = ofJava(s -> s, o -> (String) o);
    Codec<Integer> INT = ofJava(i -> i, o -> ((Number) o).intValue());
    static <A> Codec<A> unit(A value) { return ofJava(v -> Map.of(), o -> value); }
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) { return dispatchedMap(keyCodec, k -> elementCodec); }
    @SuppressWarnings("unchecked")
    static <K, V> Codec<Map<K, V>> dispatchedMap(Codec<K> keyCodec, Function<K, Codec<? extends V>> valueCodec) {
        return ofJava(map -> {
            Map<Object, Object> out = new LinkedHashMap<>();
            map.forEach((k, v) -> out.put(keyCodec.encodeJava(k), ((Codec<V>) valueCodec.apply(k)).encodeJava(v)));
            return out;
        }, o -> {
            Map<K, V> out = new LinkedHashMap<>();
            ((Map<?, ?>) o).forEach((k, v) -> { K key = keyCodec.decodeJava(k); out.put(key, valueCodec.apply(key).decodeJava(v)); });
            return out;
        });
    }
    default Codec<List<A>> listOf() { return ofJava(l -> l.stream().map(this::encodeJava).toList(), o -> ((List<?>) o).stream().map(this::decodeJava).toList()); }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return ofJava(s -> encodeJava(from.apply(s)), o -> to.apply(decodeJava(o))); }
    default Codec<A> validate(Function<A, DataResult<A>> check) { return xmap(a -> check.apply(a).getOrThrow(), a -> check.apply(a).getOrThrow()); }
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(m -> decodeJava(Objects.requireNonNull(m.get(name), () -> "No key " + name + " in " + m)), (a, m) -> m.put(name, encodeJava(a)));
    }
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>(m -> Optional.ofNullable(m.get(name)).map(this::decodeJava), (a, m) -> a.ifPresent(v -> m.put(name, encodeJava(v))));
    }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }
}
