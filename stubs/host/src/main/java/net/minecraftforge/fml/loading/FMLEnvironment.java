package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** Stand-in for Forge (not the real class): the running side, set by the loader. */
public class FMLEnvironment {
    public static Dist dist = Dist.DEDICATED_SERVER;
}
