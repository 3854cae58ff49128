/*
 * A red-rarity ring with no behaviour of its own beyond a public CD constant of 20.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class PointFocusRingRing extends BaseCurioRing {
    public PointFocusRingRing() { super(ModRarity.RED); }

    public static final int CD = 20;
}
