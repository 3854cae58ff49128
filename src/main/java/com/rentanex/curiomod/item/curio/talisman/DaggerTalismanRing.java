/*
 * Declares a purple-rarity curio ring with no overrides, exposing one public execution multiplier
 * constant for other code.
 */
package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class DaggerTalismanRing extends BaseCurioRing {

    public static final float EXECUTION_MULTIPLIER = 1.3f;

    public DaggerTalismanRing() {
        super(ModRarity.PURPLE);
    }
}
