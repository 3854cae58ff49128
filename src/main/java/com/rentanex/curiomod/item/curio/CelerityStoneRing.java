/*
 * Blue-rarity ring. The class only passes ModRarity.BLUE to BaseCurioRing and overrides nothing.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * Celerity Stone — Blue ring.
 */
public class CelerityStoneRing extends BaseCurioRing {
    public CelerityStoneRing() {
        super(ModRarity.BLUE);
    }

}
