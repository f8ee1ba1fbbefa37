// Stand-in for Minecraft's CustomData.
package net.minecraft.world.item.component;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.nbt.*;

public final class CustomData {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());
    /**
     * Reads only compound tags, not the game's stringified-tag alternative.
     */
    public static final Codec<CustomData> CODEC = CompoundTag.CODEC.xmap(CustomData::new, d -> d.tag);
    private final CompoundTag tag;
    private CustomData(CompoundTag tag) { this.tag = tag; }
    public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }
    public CompoundTag copyTag() { return tag.copy(); }
    public CustomData update(Consumer<CompoundTag> f) { CompoundTag copy = copyTag(); f.accept(copy); return new CustomData(copy); }
    public boolean equals(Object o) { return o instanceof CustomData d && tag.equals(d.tag); }
    public int hashCode() { return tag.hashCode(); }
}
