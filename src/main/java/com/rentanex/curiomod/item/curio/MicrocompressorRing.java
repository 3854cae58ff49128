/*
 * A purple-rarity ring with no behaviour of its own, exposing public constants CD of 30 and
 * DURATION of 20.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class MicrocompressorRing extends BaseCurioRing {
    public MicrocompressorRing() { super(ModRarity.PURPLE); }

    public static final int CD = 30;
    public static final int DURATION = 20;
}
