package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * Burden of the Rebel — Red ring.
 */
public class BurdenOfRebelRing extends BaseCurioRing {
    /**
     * This only sets the rarity. It adds no modifiers, stacks or tick behaviour.
     */
    public BurdenOfRebelRing() {
        super(ModRarity.RED);
    }
}
