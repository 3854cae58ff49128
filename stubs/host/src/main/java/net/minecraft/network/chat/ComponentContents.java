package net.minecraft.network.chat;

/** Stand-in for Minecraft 1.20.1 (not the real class): what a component says (literal text or a translation). */
public interface ComponentContents {
    /** The plain text of these contents, translations resolved. */
    String resolve();
}
