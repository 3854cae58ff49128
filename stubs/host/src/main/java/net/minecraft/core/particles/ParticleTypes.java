package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft 1.20.1 (not the real class): the particles the mod sends, with their ids. */
public class ParticleTypes {
    public static final SimpleParticleType f_123767_ = new SimpleParticleType(new ResourceLocation("minecraft", "totem_of_undying"));
    public static final SimpleParticleType f_123797_ = new SimpleParticleType(new ResourceLocation("minecraft", "crit"));
}
