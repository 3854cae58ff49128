package com.rentanex.curiomod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * BULWARK — Damage reduction buff.
 *
 * DR% per stack:
 *   Stacks:  1    2    3    4    5    6    7    8    9   10
 *   DR%:    4%   8%  12%  16%  20%  23%  26%  29%  32%  35%
 *   Stacks: 11   12   13   14   15   16   17   18   19   20
 *   DR%:   36%  37%  38%  39%  40%  41%  42%  43%  44%  45%
 */
public class BulwarkEffect extends MobEffect {

    /** Damage reduction per stack count (index 0 = 1 stack). */
    private static final double[] DR_TABLE = {
            0.04, 0.08, 0.12, 0.16, 0.20,
            0.23, 0.26, 0.29, 0.32, 0.35,
            0.36, 0.37, 0.38, 0.39, 0.40,
            0.41, 0.42, 0.43, 0.44, 0.45
    };

    public BulwarkEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x4488FF);
    }

    /** Returns the DR fraction (0–1) for a given number of stacks. */
    public static double getDR(int stacks) {
        // Zero or negative stacks give no reduction, so the index below never drops under 0.
        if (stacks <= 0) return 0;
        // Counts past the table clamp to the last entry, e.g. 25 stacks gives index 19, i.e. 0.45.
        int idx = Math.min(stacks, DR_TABLE.length) - 1;
        return DR_TABLE[idx];
    }
}
