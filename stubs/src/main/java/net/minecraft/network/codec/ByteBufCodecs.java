// Stand-in for Minecraft's ByteBufCodecs: stream codecs for strings and collections.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.FriendlyByteBuf;
import java.util.*;
import java.util.function.IntFunction;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((b, s) -> FriendlyByteBuf.writeUtf(b, s, 32767), b -> FriendlyByteBuf.readUtf(b, 32767));

    static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> StreamCodec.of((b, l) -> {
            b.writeInt(l.size());
            for (V v : l) codec.encode(b, v);
        }, b -> {
            List<V> l = new ArrayList<>();
            for (int n = b.readInt(); n > 0; n--) l.add(codec.decode(b));
            return l;
        });
    }

    static <B extends ByteBuf, K, V, M extends Map<K, V>> StreamCodec<B, M> map(IntFunction<? extends M> factory, StreamCodec<? super B, K> keyCodec,
            StreamCodec<? super B, V> valueCodec) {
        return StreamCodec.of((b, m) -> {
            b.writeInt(m.size());
            m.forEach((k, v) -> { keyCodec.encode(b, k); valueCodec.encode(b, v); });
        }, b -> {
            int n = b.readInt();
            M m = factory.apply(n);
            for (; n > 0; n--) m.put(keyCodec.decode(b), valueCodec.decode(b));
            return m;
        });
    }
}
