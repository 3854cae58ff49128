package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * No overrides; its effect is handled in RingEventHandler.
 */
public class FeastmastersSignetRing extends BaseCurioRing {
    public FeastmastersSignetRing() {
        super(ModRarity.RED);
    }
}
