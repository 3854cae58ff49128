/*
 * Blue-rarity ring with nothing beyond its constructor; all behaviour comes from BaseCurioRing.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class AlumniRingRing extends BaseCurioRing {
    public AlumniRingRing() { super(ModRarity.BLUE); }
}
