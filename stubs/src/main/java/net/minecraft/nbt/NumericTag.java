// Stand-in for Minecraft's NumericTag: a tag holding one number; its Java type (Byte, Integer, Long, Float, Double) is its NBT type.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final Number value;

    NumericTag(Number value) { this.value = value; }

    public byte getId() { return (byte) switch (value) { case Byte b -> TAG_BYTE; case Integer i -> TAG_INT; case Long l -> TAG_LONG; case Float f -> TAG_FLOAT; default -> TAG_DOUBLE; }; }
    public Tag copy() { return this; } // immutable
    public long getAsLong() { return value.longValue(); }
    public int getAsInt() { return value.intValue(); }
    public float getAsFloat() { return value.floatValue(); }
    public Number getAsNumber() { return value; }
    @Override public boolean equals(Object o) { return o instanceof NumericTag t && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return value.toString(); }
}
