package net.minecraft.util;

import java.util.Random;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. Tests may pass
 *  their own implementation to force rolls. */
public interface RandomSource {

    /** create: unseeded. */
    static RandomSource m_216327_() {
        return m_216335_(new Random().nextLong());
    }

    /** create(seed): same sequence as java.util.Random with that seed (like vanilla's legacy source). */
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public float m_188501_() {
                return random.nextFloat();
            }

            @Override
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }
        };
    }

    /** nextFloat in [0, 1) */
    float m_188501_();

    /** nextInt in [0, bound); IllegalArgumentException if bound is not positive. */
    int m_188503_(int bound);
}
