/*
 * Blue-rarity stat talisman granting 5 strength through StatTalismanRing, with no damage-taken
 * malus attached.
 */
package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.ModRarity;

public class StarscourgeHeirloomRing extends StatTalismanRing {
    public StarscourgeHeirloomRing() {
        super(ModRarity.BLUE, new Grant("strength", 5));
    }
}
