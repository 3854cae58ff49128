/*
 * Purple-rarity ring. The class only passes ModRarity.PURPLE to BaseCurioRing and overrides
 * nothing.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * Combat Shield Generator — Purple ring.
 */
public class CombatShieldGeneratorRing extends BaseCurioRing {
    public CombatShieldGeneratorRing() {
        super(ModRarity.PURPLE);
    }
}
