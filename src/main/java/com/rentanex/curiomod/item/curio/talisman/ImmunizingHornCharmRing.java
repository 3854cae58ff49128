/*
 * Declares a purple-rarity curio ring with no overrides, exposing one public integer resistance
 * constant for other code.
 */
package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class ImmunizingHornCharmRing extends BaseCurioRing {

    public static final int RESISTANCE = 10;

    public ImmunizingHornCharmRing() {
        super(ModRarity.PURPLE);
    }
}
