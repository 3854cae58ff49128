/*
 * Declares a purple-rarity curio ring with no overridden behaviour; its two public multipliers are
 * constants that other code can read.
 */
package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class ConcealingVeilRing extends BaseCurioRing {

    public static final float GAIN_MULTIPLIER = 1.5f;

    public static final float DRAIN_MULTIPLIER = 0.75f;

    public ConcealingVeilRing() {
        super(ModRarity.PURPLE);
    }
}
