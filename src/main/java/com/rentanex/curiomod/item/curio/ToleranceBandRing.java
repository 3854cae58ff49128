/*
 * Red-rarity ring whose class holds only public tuning constants: a 10-tick charge, a 10-tick
 * duration, a 20-tick cooldown and a MIGHT_COUNT of 3.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/** Tolerance Band (Red, Ring). */
public class ToleranceBandRing extends BaseCurioRing {
    public ToleranceBandRing() { super(ModRarity.RED); }

    public static final int CHARGE_TICKS  = 10;   // 0.5 s
    public static final int DURATION      = 10;   // 0.5 s
    public static final int CD            = 20;   // 1 s
    public static final int MIGHT_COUNT   = 3;
}
