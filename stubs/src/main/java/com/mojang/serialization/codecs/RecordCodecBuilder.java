// Stand-in for DataFixerUpper's RecordCodecBuilder: record codecs from field codecs.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products.*;
import com.mojang.serialization.*;
import java.util.function.Function;

// One field: its map codec and how to read it from the record.
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) { this.codec = codec; this.getter = getter; } // stand-in only
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return ((RecordCodecBuilder<O, O>) builder.apply(new Instance<>())).codec; }
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> ctor, RecordCodecBuilder<O, ?>... fields) { // stand-in only
        // Decoding stops at the first failing field with its exception; DataFixerUpper's builder
        // gathers the errors of all fields.
        return new RecordCodecBuilder<>(new MapCodec<>(m -> {
            Object[] args = new Object[fields.length];
            for (int i = 0; i < args.length; i++) args[i] = fields[i].codec.reader().apply(m);
            return ctor.apply(args);
        }, (o, m) -> {
            for (var f : fields) ((RecordCodecBuilder<O, Object>) f).codec.writer().accept(f.getter.apply(o), m);
        }), o -> o);
    }

    public static final class Instance<O> {
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b) { return new P2<>(a, b); }
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c) { return new P3<>(a, b, c); }
        public <T1, T2, T3, T4, T5, T6, T7, T8> P8<O, T1, T2, T3, T4, T5, T6, T7, T8> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b,
                RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d, RecordCodecBuilder<O, T5> e, RecordCodecBuilder<O, T6> f, RecordCodecBuilder<O, T7> g,
                RecordCodecBuilder<O, T8> h) { return new P8<>(a, b, c, d, e, f, g, h); }
    }
}
