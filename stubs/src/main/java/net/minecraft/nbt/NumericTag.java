// Stand-in for Minecraft's NumericTag: one NBT number, typed by its Java type.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
    public byte getId() { return (byte) switch (value) { case Byte b -> TAG_BYTE; case Integer i -> TAG_INT; case Long l -> TAG_LONG; case Float f -> TAG_FLOAT; default -> TAG_DOUBLE; }; }
    public Tag copy() { return this; }
    public String toString() { return value.toString(); }
}
