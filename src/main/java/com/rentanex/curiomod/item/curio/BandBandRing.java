/*
 * Red-rarity ring whose only addition to BaseCurioRing is a public CD constant of 1200.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class BandBandRing extends BaseCurioRing {
    public static final int CD = 1200;
    public BandBandRing() { super(ModRarity.RED); }
}
