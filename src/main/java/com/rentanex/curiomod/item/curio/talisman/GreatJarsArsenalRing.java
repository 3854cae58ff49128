package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * "+10 Endurance."
 */
public class GreatJarsArsenalRing extends StatTalismanRing {

    /**
     * This is a single grant with no damage malus, because the StatTalismanRing constructor without
     * a malus passes 0.0.
     */
    public GreatJarsArsenalRing() {
        super(ModRarity.PURPLE, new Grant("endurance", 10));
    }
}
