package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
public class MutableComponent implements Component {
    /**
     * This stub holds only contents and a style, so copies, equality and hash cover just those
     * two; the real class also carries a list of sibling components, copies it and compares it.
     */
    private final ComponentContents contents;
    private Style style;

    MutableComponent(ComponentContents contents, Style style) {
        this.contents = contents;
        this.style = style;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public ComponentContents getContents() {
        return contents;
    }

    @Override
    public String getString() {
        return contents.resolve();
    }

    @Override
    public MutableComponent m_6881_() {
        return new MutableComponent(contents, style);
    }

    /** withStyle(ChatFormatting) */
    public MutableComponent m_130940_(ChatFormatting format) {
        style = style.applyFormat(format);
        return this;
    }

    /** withStyle(ChatFormatting...) */
    public MutableComponent m_130944_(ChatFormatting... formats) {
        style = style.applyFormats(formats);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MutableComponent c && contents.equals(c.contents) && style.equals(c.style));
    }

    @Override
    public int hashCode() {
        return 31 * contents.hashCode() + style.hashCode();
    }

    @Override
    public String toString() {
        return contents + (style.equals(Style.EMPTY) ? "" : "[" + style + "]");
    }
}
