/*
 * Green-rarity ring whose only addition to BaseCurioRing is a public CD constant of 160.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class BlessedRingRing extends BaseCurioRing {
    public static final int CD = 160;
    public BlessedRingRing() { super(ModRarity.GREEN); }
}
