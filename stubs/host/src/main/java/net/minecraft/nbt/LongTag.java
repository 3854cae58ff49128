package net.minecraft.nbt;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
public class LongTag extends NumericTag {
    private final long data;

    private LongTag(long data) {
        this.data = data;
    }

    public static LongTag valueOf(long data) {
        return new LongTag(data);
    }

    @Override
    public byte m_7060_() {
        return 4;
    }

    @Override
    public LongTag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return data + "L";
    }

    @Override
    public long m_7046_() {
        return data;
    }

    @Override
    public int m_7047_() {
        return (int) data;
    }

    @Override
    public byte m_7063_() {
        return (byte) (data & 255L);
    }

    @Override
    public double m_7061_() {
        return data;
    }

    @Override
    public float m_7057_() {
        return (float) data;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof LongTag t && data == t.data);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(data);
    }
}
