// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import javax.annotation.Nullable;
import java.util.Objects;

/** Stand-in for Minecraft 1.20.1 (not the real class): immutable text style (colour + italic), read back by tests. */
public final class Style {
    static final Style EMPTY = new Style(null, false);

    @Nullable
    private final ChatFormatting color;
    private final boolean italic;

    private Style(@Nullable ChatFormatting color, boolean italic) {
        this.color = color;
        this.italic = italic;
    }

    /** The colour as its ChatFormatting constant, or null when no colour is set. */
    @Nullable
    public ChatFormatting getColor() {
        return color;
    }

    public boolean isItalic() {
        return italic;
    }

    /** applyFormat: a colour replaces the colour, a format sets its flag; other settings stay. */
    Style applyFormat(ChatFormatting format) {
        if (format.isColor()) return new Style(format, italic);
        if (format == ChatFormatting.ITALIC) return new Style(color, true);
        return this;
    }

    Style applyFormats(ChatFormatting... formats) {
        Style s = this;
        for (ChatFormatting f : formats) s = s.applyFormat(f);
        return s;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Style s && color == s.color && italic == s.italic);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, italic);
    }

    @Override
    public String toString() {
        return "Style{color=" + (color == null ? "null" : color.name().toLowerCase()) + ", italic=" + italic + "}";
    }
}
