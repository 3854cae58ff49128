/*
 * Blue-rarity ring whose only addition to BaseCurioRing is a public CD constant of 1200.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class AmberMoonstonRing extends BaseCurioRing {
    public static final int CD = 1200;
    public AmberMoonstonRing() { super(ModRarity.BLUE); }
}
