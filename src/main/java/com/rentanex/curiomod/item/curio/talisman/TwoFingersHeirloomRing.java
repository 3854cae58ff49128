/*
 * Blue-rarity stat talisman granting 5 faith through StatTalismanRing, with no damage malus.
 */
package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.ModRarity;

public class TwoFingersHeirloomRing extends StatTalismanRing {
    public TwoFingersHeirloomRing() {
        super(ModRarity.BLUE, new Grant("faith", 5));
    }
}
