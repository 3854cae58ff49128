package net.minecraft.nbt;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
public abstract class NumericTag implements Tag {
    protected NumericTag() {
    }

    public abstract long m_7046_();

    public abstract int m_7047_();

    public abstract byte m_7063_();

    public abstract double m_7061_();

    public abstract float m_7057_();

    @Override
    public String toString() {
        return m_7916_();
    }
}
