package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * No overrides; its effect is handled in IronsSpellbooksEventHandler.
 */
public class FaelinsSignetRing extends BaseCurioRing {
    public FaelinsSignetRing() {
        super(ModRarity.PURPLE);
    }
}
