/*
 * A purple-rarity ring that adds no behaviour of its own and only exposes a public CD constant of
 * 240.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class InfinityPocketRing extends BaseCurioRing {
    public InfinityPocketRing() { super(ModRarity.PURPLE); }

    public static final int CD = 240;
}
