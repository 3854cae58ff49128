/*
 * Green-rarity ring whose class holds only a public cooldown constant: 6 * 20 = 120 ticks, which
 * is six seconds.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/** Wired Inhibitor (Green, Ring). */
public class WiredInhibitorRing extends BaseCurioRing {
    public WiredInhibitorRing() { super(ModRarity.GREEN); }

    public static final int CD = 6 * 20;   // 6 s
}
