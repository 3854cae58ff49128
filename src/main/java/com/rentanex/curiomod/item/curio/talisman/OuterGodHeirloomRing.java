/*
 * Blue-rarity stat talisman granting 5 arcane through StatTalismanRing, with no damage malus.
 */
package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.ModRarity;

public class OuterGodHeirloomRing extends StatTalismanRing {
    public OuterGodHeirloomRing() {
        super(ModRarity.BLUE, new Grant("arcane", 5));
    }
}
