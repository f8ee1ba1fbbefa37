// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

public record StringTag(String data) implements Tag {
    public static StringTag valueOf(String data) { return new StringTag(data); }
    public byte getId() { return TAG_STRING; }
    public Tag copy() { return this; }
    /**
     * Unlike the game, inner quotes are not escaped.
     */
    public String toString() { return '"' + data + '"'; }
}
