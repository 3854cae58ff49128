/*
 * Blue-rarity stat talisman granting 5 intelligence through StatTalismanRing, named
 * StargazerHeirloomRing_intelligence, with no malus.
 */
package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.ModRarity;

public class StargazerHeirloomRing extends StatTalismanRing {
    public StargazerHeirloomRing() {
        super(ModRarity.BLUE, new Grant("intelligence", 5));
    }
}
