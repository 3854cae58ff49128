package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * No overrides; its effect is handled in EpicFightEventHandler.
 */
public class FeedbackLoopRing extends BaseCurioRing {
    public FeedbackLoopRing() {
        super(ModRarity.PURPLE);
    }
}
