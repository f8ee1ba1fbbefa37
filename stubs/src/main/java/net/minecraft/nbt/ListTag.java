// Stand-in for Minecraft's ListTag: an NBT list of one tag type.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public byte getId() { return TAG_LIST; }
    public int size() { return list.size(); }
    public Tag get(int i) { return list.get(i); }
    public void add(int i, Tag tag) {
        if (!isEmpty() && tag.getId() != get(0).getId()) throw new UnsupportedOperationException("Mixed tag types in a list");
        list.add(i, tag);
    }
    /**
     * An out-of-range index throws here, where the game returns "".
     */
    public String getString(int i) { return get(i) instanceof StringTag s ? s.data() : ""; }
    public ListTag copy() { ListTag c = new ListTag(); forEach(t -> c.add(t.copy())); return c; }
}
