package net.minecraft;

/** Stand-in for Minecraft 1.20.1 (not the real class): thrown for an invalid resource location. */
public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
