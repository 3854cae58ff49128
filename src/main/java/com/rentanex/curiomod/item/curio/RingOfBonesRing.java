/*
 * A green-rarity ring with no behaviour of its own, exposing public constants CD of 160 and
 * DURATION of 320.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class RingOfBonesRing extends BaseCurioRing {
    public RingOfBonesRing() { super(ModRarity.GREEN); }

    public static final int CD       = 160;
    public static final int DURATION = 320;
}
