package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * No overrides, so it acts exactly as BaseCurioRing at PURPLE.
 */
public class FeedbackLoopRing extends BaseCurioRing {
    public FeedbackLoopRing() {
        super(ModRarity.PURPLE);
    }
}
