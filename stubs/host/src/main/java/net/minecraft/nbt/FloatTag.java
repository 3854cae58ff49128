package net.minecraft.nbt;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
public class FloatTag extends NumericTag {
    private final float data;

    private FloatTag(float data) {
        this.data = data;
    }

    public static FloatTag valueOf(float data) {
        return new FloatTag(data);
    }

    @Override
    public byte m_7060_() {
        return 5;
    }

    @Override
    public FloatTag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return data + "f";
    }

    @Override
    public long m_7046_() {
        return (long) data;
    }

    @Override
    public int m_7047_() {
        return (int) Math.floor(data);
    }

    @Override
    public byte m_7063_() {
        return (byte) ((int) Math.floor(data) & 255);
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
        return this == o || (o instanceof FloatTag t && data == t.data);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(data);
    }
}
