/*
 * A purple-rarity ring with no behaviour of its own, exposing public constants CD_KILL of 20 and
 * CD_MAX of 200.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class PropulsionLoopRing extends BaseCurioRing {
    public PropulsionLoopRing() { super(ModRarity.PURPLE); }

    public static final int CD_KILL = 20;
    public static final int CD_MAX = 200;
}
