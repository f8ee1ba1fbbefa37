// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.IntFunction;

public interface ByteBufCodecs {
    // Strings travel as their UTF-8 byte count, then the bytes.
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((b, s) -> { byte[] a = s.getBytes(StandardCharsets.UTF_8); b.writeInt(a.length).writeBytes(a); },
            b -> b.readCharSequence(b.readInt(), StandardCharsets.UTF_8).toString());

    /**
     * Lists and maps here prefix a four-byte int count, where the game writes a VarInt, so their
     * bytes differ.
     */
    static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return c -> StreamCodec.of((b, l) -> { b.writeInt(l.size()); l.forEach(v -> c.encode(b, v)); }, b -> {
            List<V> l = new ArrayList<>();
            for (int n = b.readInt(); n > 0; n--) l.add(c.decode(b));
            return l;
        });
    }
    static <B extends ByteBuf, K, V, M extends Map<K, V>> StreamCodec<B, M> map(IntFunction<? extends M> factory, StreamCodec<? super B, K> keyCodec, StreamCodec<? super B, V> valueCodec) {
        return StreamCodec.of((b, m) -> { b.writeInt(m.size()); m.forEach((k, v) -> { keyCodec.encode(b, k); valueCodec.encode(b, v); }); }, b -> {
            int n = b.readInt();
            M m = factory.apply(n);
            for (; n > 0; n--) m.put(keyCodec.decode(b), valueCodec.decode(b));
            return m;
        });
    }
}
