package net.minecraft.util;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
public class Mth {
    private Mth() {
    }

    /** Smallest int not below value. */
    public static int ceil(float value) {
        int i = (int) value;
        return value > (float) i ? i + 1 : i;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
