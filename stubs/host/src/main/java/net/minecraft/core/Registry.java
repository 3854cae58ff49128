package net.minecraft.core;

/** Stand-in for Minecraft 1.20.1 (not the real class): names a registry's type in ResourceKeys. */
public interface Registry<T> {}
