package net.minecraft.nbt;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
public class ByteTag extends NumericTag {
    private final byte data;

    private ByteTag(byte data) {
        this.data = data;
    }

    public static ByteTag valueOf(boolean data) {
        return new ByteTag((byte) (data ? 1 : 0));
    }

    public static ByteTag valueOf(byte data) {
        return new ByteTag(data);
    }

    @Override
    public byte m_7060_() {
        return 1;
    }

    @Override
    public ByteTag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return data + "b";
    }

    @Override
    public long m_7046_() {
        return data;
    }

    @Override
    public int m_7047_() {
        return data;
    }

    @Override
    public byte m_7063_() {
        return data;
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
        return this == o || (o instanceof ByteTag t && data == t.data);
    }

    @Override
    public int hashCode() {
        return data;
    }
}
