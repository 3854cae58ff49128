/*
 * Purple-rarity ring whose only addition to BaseCurioRing is a public CD constant of 20.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class BlackoutRingRing extends BaseCurioRing {
    public static final int CD = 20;
    public BlackoutRingRing() { super(ModRarity.PURPLE); }
}
