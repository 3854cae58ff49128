package net.minecraft.core.particles;

/** Stand-in for Minecraft 1.20.1 (not the real class): what a particle is. */
public interface ParticleOptions {}
