/*
 * Grants 5 vigor and 5 endurance through StatTalismanRing, with no damage-taken malus because this
 * constructor passes 0.0.
 */
package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * "+5 Vigor and +5 Endurance."
 */
public class ErdtreesFavorRing extends StatTalismanRing {

    public ErdtreesFavorRing() {
        super(
                ModRarity.PURPLE,
                new Grant("vigor", 5),
                new Grant("endurance", 5));
    }
}
