/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.client.gui;

/** Fixed-width stand-in: every char is 6 px wide. */
public class Font {
    public int width(String text) {
        return text == null ? 0 : text.length() * 6;
    }
}
