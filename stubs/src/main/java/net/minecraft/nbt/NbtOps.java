// Stand-in for Minecraft's NbtOps: NBT tags as codec data.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;
import java.util.*;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    protected NbtOps() {}

    public Tag fromJava(Object v) {
        if (v instanceof String s) return StringTag.valueOf(s);
        if (v instanceof Boolean b) return new NumericTag((byte) (b ? 1 : 0));
        if (v instanceof Number n) return new NumericTag(n);
        if (v instanceof int[] a) return new IntArrayTag(a.clone());
        if (v instanceof List<?> l) {
            ListTag out = new ListTag();
            for (Object o : l) out.add(fromJava(o));
            return out;
        }
        CompoundTag out = new CompoundTag();
        ((Map<?, ?>) v).forEach((k, o) -> out.put((String) k, fromJava(o)));
        return out;
    }

    public Object toJava(Tag t) {
        if (t instanceof StringTag s) return s.getAsString();
        if (t instanceof NumericTag n) return n.getAsNumber();
        if (t instanceof IntArrayTag a) return a.getAsIntArray().clone();
        if (t instanceof ListTag l) return l.stream().map(this::toJava).toList();
        Map<String, Object> out = new LinkedHashMap<>();
        ((CompoundTag) t).getAllKeys().forEach(k -> out.put(k, toJava(((CompoundTag) t).get(k))));
        return out;
    }
}
