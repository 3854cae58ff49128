/*
 * Declares a BLUE-rarity ring exposing public constants CD of 20 and DURATION of 80, with no
 * overrides.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class DefensiveLoopActionRing extends BaseCurioRing {
    public static final int CD = 20, DURATION = 80;
    public DefensiveLoopActionRing() { super(ModRarity.BLUE); }
}
