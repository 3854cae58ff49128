package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * No overrides, so it acts exactly as BaseCurioRing at RED.
 */
public class FeastmastersSignetRing extends BaseCurioRing {
    public FeastmastersSignetRing() {
        super(ModRarity.RED);
    }
}
