/*
 * Declares a gold-rarity curio ring with no overrides, exposing one public skill multiplier
 * constant for other code.
 */
package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class ShardOfAlexanderRing extends BaseCurioRing {

    public static final float SKILL_MULTIPLIER = 1.15f;

    public ShardOfAlexanderRing() {
        super(ModRarity.GOLD);
    }
}
