/*
 * Declares a GOLD-rarity ring whose only member besides its constructor is a public constant CD of
 * 10.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class ConstantVariableRingRing extends BaseCurioRing {
    public static final int CD = 10;
    public ConstantVariableRingRing() { super(ModRarity.GOLD); }
}
