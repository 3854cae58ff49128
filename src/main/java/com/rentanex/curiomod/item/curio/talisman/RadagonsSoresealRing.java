package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * "+4 strength, dexterity, vigor, and endurance. Increases damage received by 5%."
 *
 * The stat grants come through BK_Levels; the fragility is an additive malus on
 * the damage-reduction attribute.
 */
public class RadagonsSoresealRing extends StatTalismanRing {
    /**
     * Must stay above 0 to take effect; the superclass applies it as -0.05 on damage reduction.
     */
    private static final double FRAGILITY = 0.05;

    /**
     * Yields four stat modifiers plus RadagonsSoresealRing_fragile.
     */
    public RadagonsSoresealRing() {
        super(
                ModRarity.GLOWING_PURPLE,
                FRAGILITY,
                new Grant("strength", 4),
                new Grant("dexterity", 4),
                new Grant("vigor", 4),
                new Grant("endurance", 4));
    }
}
