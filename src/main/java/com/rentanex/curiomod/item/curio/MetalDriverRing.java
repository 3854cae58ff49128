package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * This ring only sets its rarity; its effect is handled in RingEventHandler.
 */
public class MetalDriverRing extends BaseCurioRing {
    public MetalDriverRing() { super(ModRarity.BLUE); }
}
