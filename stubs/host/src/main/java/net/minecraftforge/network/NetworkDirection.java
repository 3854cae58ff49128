package net.minecraftforge.network;

/** Stand-in for Forge 47 (not the real class): only what the mod calls. */
public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}
