/*
 * Blue-rarity ring whose class holds only a public cooldown constant: 5 * 20 = 100 ticks.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/** Rusted Heirloom (Blue, Ring). */
public class RustedHeirloomRing extends BaseCurioRing {
    public RustedHeirloomRing() { super(ModRarity.BLUE); }

    public static final int CD = 5 * 20;   // 5 s
}
