/*
 * Declares a GOLD-rarity ring exposing public constants CD of 800 and DURATION of 160, nothing
 * else.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class DisasterConverterRing extends BaseCurioRing {
    public static final int CD = 800, DURATION = 160;
    public DisasterConverterRing() { super(ModRarity.GOLD); }
}
