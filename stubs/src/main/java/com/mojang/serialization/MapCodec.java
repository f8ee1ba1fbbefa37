// Stand-in for DataFixerUpper's MapCodec: a codec for some keys of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.*;

// stand-in only: reader and writer work on the codecs' Java map.
public record MapCodec<A>(Function<Map<?, ?>, A> reader, BiConsumer<A, Map<Object, Object>> writer) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
    public Codec<A> codec() { return Codec.ofJava(a -> { Map<Object, Object> m = new LinkedHashMap<>(); writer.accept(a, m); return m; }, o -> reader.apply((Map<?, ?>) o)); }
    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new MapCodec<>(m -> to.apply(reader.apply(m)), (s, m) -> writer.accept(from.apply(s), m));
    }
}
