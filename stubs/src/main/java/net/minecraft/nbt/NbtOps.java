// Stand-in for Minecraft's NbtOps.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;
import java.util.*;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    /**
     * Stub-only helper; the game's NbtOps builds tags through its DynamicOps methods.
     */
    public Tag fromJava(Object v) {
        if (v instanceof String s) return StringTag.valueOf(s);
        if (v instanceof Boolean b) return new NumericTag((byte) (b ? 1 : 0));
        if (v instanceof Number n) return new NumericTag(n);
        if (v instanceof List<?> l) { ListTag out = new ListTag(); l.forEach(o -> out.add(fromJava(o))); return out; }
        CompoundTag out = new CompoundTag();
        ((Map<?, ?>) v).forEach((k, o) -> out.put((String) k, fromJava(o)));
        return out;
    }
    public Object toJava(Tag t) {
        if (t instanceof StringTag s) return s.data();
        if (t instanceof NumericTag n) return n.value();
        if (t instanceof ListTag l) return l.stream().map(this::toJava).toList();
        Map<String, Object> out = new LinkedHashMap<>();
        ((CompoundTag) t).tags.forEach((k, v) -> out.put(k, toJava(v)));
        return out;
    }
}
