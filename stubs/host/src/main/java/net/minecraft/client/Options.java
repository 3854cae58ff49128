/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.client;

public class Options {
    public boolean hideGui;
    /** Every key mapping of the game; RegisterKeyMappingsEvent appends the mods' ones. */
    public KeyMapping[] keyMappings = new KeyMapping[0];
}
