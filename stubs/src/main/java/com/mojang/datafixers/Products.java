// Stand-in for DataFixerUpper's Products: record codec field groups.
package com.mojang.datafixers;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.mojang.serialization.codecs.RecordCodecBuilder.Instance;
import java.util.function.BiFunction;

/**
 * Each apply ignores its instance argument; DataFixerUpper's apply combines the fields through
 * that applicative instance.
 */
@SuppressWarnings("unchecked")
public final class Products {
    public record P2<O, T1, T2>(RecordCodecBuilder<O, ?>... t) {
        public RecordCodecBuilder<O, O> apply(Instance<O> i, BiFunction<T1, T2, O> f) { return RecordCodecBuilder.build(a -> f.apply((T1) a[0], (T2) a[1]), t); }
    }
    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, ?>... t) {
        public RecordCodecBuilder<O, O> apply(Instance<O> i, Function3<T1, T2, T3, O> f) { return RecordCodecBuilder.build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2]), t); }
    }
    public record P8<O, T1, T2, T3, T4, T5, T6, T7, T8>(RecordCodecBuilder<O, ?>... t) {
        public RecordCodecBuilder<O, O> apply(Instance<O> i, Function8<T1, T2, T3, T4, T5, T6, T7, T8, O> f) {
            return RecordCodecBuilder.build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6], (T8) a[7]), t);
        }
    }
}
