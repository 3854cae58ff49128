// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
public interface Component {

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(new LiteralContents(text), Style.EMPTY);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(new TranslatableContents(key, new Object[0]), Style.EMPTY);
    }

    /** translatable with arguments */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(new TranslatableContents(key, args), Style.EMPTY);
    }

    /** getStyle */
    Style m_7383_();

    ComponentContents getContents();

    /** Plain text, translations resolved through Language. */
    String getString();

    /** copy: a mutable copy with the same contents and style. */
    MutableComponent m_6881_();
}
