// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.nbt;

/**
 * Stand-in for Minecraft 1.20.1 (not the real class): one class for the numeric tag types
 * (byte 1, int 3, long 4, float 5, double 6), told apart by their type id. Fractions are floored
 * when read as whole numbers, as vanilla does.
 */
public class NumericTag implements Tag {
    private static final String SUFFIXES = " bs Lfd";
    private final byte id;
    private final Number data;

    NumericTag(int id, Number data) {
        this.id = (byte) id;
        this.data = data;
    }

    @Override
    public byte m_7060_() { return id; }

    @Override
    public NumericTag m_6426_() { return this; }

    @Override
    public String m_7916_() { return data + SUFFIXES.substring(id, id + 1).trim(); }

    public long m_7046_() { return (long) Math.floor(data.doubleValue()); }

    public int m_7047_() { return (int) Math.floor(data.doubleValue()); }

    public byte m_7063_() { return (byte) (m_7047_() & 255); }

    public double m_7061_() { return data.doubleValue(); }

    public float m_7057_() { return data.floatValue(); }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof NumericTag t && id == t.id && data.equals(t.data));
    }

    @Override
    public int hashCode() { return 31 * id + data.hashCode(); }

    @Override
    public String toString() { return m_7916_(); }
}
