package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * This ring has no behaviour beyond what BaseCurioRing provides.
 */
public class MetalDriverRing extends BaseCurioRing {
    public MetalDriverRing() { super(ModRarity.BLUE); }
}
