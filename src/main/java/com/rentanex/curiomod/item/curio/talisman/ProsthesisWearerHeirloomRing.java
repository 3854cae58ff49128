/*
 * Blue-rarity stat talisman granting 5 dexterity through StatTalismanRing; its modifier is named
 * ProsthesisWearerHeirloomRing_dexterity.
 */
package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.ModRarity;

public class ProsthesisWearerHeirloomRing extends StatTalismanRing {
    public ProsthesisWearerHeirloomRing() {
        super(ModRarity.BLUE, new Grant("dexterity", 5));
    }
}
