package net.minecraftforge.api.distmarker;

/** Stand-in for Forge (not the real class): which side the game runs as. */
public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() { return this == CLIENT; }
}
