/*
 * A purple-rarity ring with no behaviour of its own, exposing public constants CD of 640 and
 * DURATION of 160.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class ReserveBoostingGemRing extends BaseCurioRing {
    public ReserveBoostingGemRing() { super(ModRarity.PURPLE); }

    public static final int CD = 640;
    public static final int DURATION = 160;
}
