// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
public class ListTag extends AbstractList<Tag> implements Tag {
    /**
     * Of vanilla's per-index getters only getCompound exists here; getInt, getString, getList and
     * the like are absent.
     */
    private final List<Tag> list;
    /** Element type id; 0 while the list is empty. */
    byte type;

    public ListTag() {
        this(new ArrayList<>(), (byte) 0);
    }

    private ListTag(List<Tag> list, byte type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public byte m_7060_() {
        return TAG_LIST;
    }

    @Override
    public ListTag m_6426_() {
        // Copies every element through its own m_6426_, whereas vanilla reuses elements of
        // immutable value types such as int or string tags.
        List<Tag> copy = new ArrayList<>(list.size());
        for (Tag t : list) copy.add(t.m_6426_());
        return new ListTag(copy, type);
    }

    /** getCompound: element i if it is a compound, else a new empty compound. */
    public CompoundTag m_128728_(int i) {
        if (i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c) return c;
        return new CompoundTag();
    }

    private boolean acceptsType(Tag tag) {
        if (tag.m_7060_() == 0) return false;
        if (type == 0) {
            type = tag.m_7060_();
            return true;
        }
        return type == tag.m_7060_();
    }

    private UnsupportedOperationException wrongType(Tag tag) {
        return new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
    }

    @Override
    public Tag get(int i) {
        return list.get(i);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Tag set(int i, Tag tag) {
        Tag old = list.get(i);
        if (!acceptsType(tag)) throw wrongType(tag);
        list.set(i, tag);
        return old;
    }

    @Override
    public void add(int i, Tag tag) {
        if (!acceptsType(tag)) throw wrongType(tag);
        list.add(i, tag);
    }

    @Override
    public Tag remove(int i) {
        Tag old = list.remove(i);
        if (list.isEmpty()) type = 0;
        return old;
    }

    @Override
    public void clear() {
        list.clear();
        type = 0;
    }

    @Override
    public String m_7916_() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) sb.append(i == 0 ? "" : ",").append(list.get(i));
        return sb.append(']').toString();
    }

    @Override
    public String toString() {
        return m_7916_();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ListTag t && list.equals(t.list));
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}
