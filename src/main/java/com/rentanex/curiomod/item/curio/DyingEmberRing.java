/*
 * Declares a PURPLE-rarity ring with a public constant CD of 20 and nothing else.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class DyingEmberRing extends BaseCurioRing {
    public static final int CD = 20;
    public DyingEmberRing() { super(ModRarity.PURPLE); }
}
