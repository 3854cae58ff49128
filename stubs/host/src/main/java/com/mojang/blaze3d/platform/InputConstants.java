/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_R = 82;

    private InputConstants() {}

    public enum Type { KEYSYM }
}
