/*
 * Red-rarity ring whose class holds two public tick constants: a 20-tick cooldown and a duration
 * of 2 * 20 = 40 ticks.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/** Ring of Grace (Red, Ring). */
public class RingOfGraceRing extends BaseCurioRing {
    public RingOfGraceRing() { super(ModRarity.RED); }

    public static final int CD       = 20;       // 1 s
    public static final int DURATION = 2 * 20;   // 2 s

}
