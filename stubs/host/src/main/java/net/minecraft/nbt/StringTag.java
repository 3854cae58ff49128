package net.minecraft.nbt;

import java.util.Objects;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = Objects.requireNonNull(data, "Null string not allowed");
    }

    public static StringTag valueOf(String data) {
        return new StringTag(data);
    }

    @Override
    public byte m_7060_() {
        return TAG_STRING;
    }

    @Override
    public StringTag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return data;
    }

    static String quote(String s) {
        // Always double-quotes; vanilla single-quotes text whose first quote mark is a double
        // quote.
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    @Override
    public String toString() {
        return quote(data);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof StringTag t && data.equals(t.data));
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
