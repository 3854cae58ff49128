/*
 * Declares a purple-rarity curio ring with no behaviour of its own, exposing two public float
 * multipliers for other code.
 */
package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class CrepussVialRing extends BaseCurioRing {

    public static final float AURA_MULTIPLIER = 0.7f;

    public static final float LOOK_MULTIPLIER = 0.75f;

    public CrepussVialRing() {
        super(ModRarity.PURPLE);
    }
}
