/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.client.gui.screens;

public class Screen {
    /** Host API: whether Alt counts as held (there is no keyboard). */
    public static boolean altDown;

    protected Screen() {}

    /** hasAltDown */
    public static boolean m_96639_() { return altDown; }
}
