/*
 * Blue-rarity ring whose class defines only a public cooldown constant of 20 ticks, noted as one
 * second.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/** Ring of Retribution (Blue, Ring). */
public class RingOfRetributionRing extends BaseCurioRing {
    public RingOfRetributionRing() { super(ModRarity.BLUE); }

    public static final int CD       = 20;   // 1 s
}
