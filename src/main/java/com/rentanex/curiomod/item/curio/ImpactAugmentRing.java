/*
 * A blue-rarity ring with no behaviour of its own; it only holds the public constants CD of 20 and
 * DURATION of 160 for other code to read.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class ImpactAugmentRing extends BaseCurioRing {
    public ImpactAugmentRing() { super(ModRarity.BLUE); }

    public static final int CD = 20;
    public static final int DURATION = 160; // 8 seconds
}
