package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * "+4 intelligence, faith, arcane, and mind. Increases damage received by 5%."
 *
 * The stat grants come through BK_Levels; the fragility is an additive malus on
 * the damage-reduction attribute.
 */
public class MarikasSoresealRing extends StatTalismanRing {
    /**
     * Passed as extraDamageTaken, which the superclass adds as -0.05 on damage reduction; a value
     * of 0 would skip it.
     */
    private static final double FRAGILITY = 0.05;

    public MarikasSoresealRing() {
        super(
                ModRarity.GLOWING_PURPLE,
                FRAGILITY,
                new Grant("intelligence", 4),
                new Grant("faith", 4),
                new Grant("arcane", 4),
                new Grant("mind", 4));
    }
}
