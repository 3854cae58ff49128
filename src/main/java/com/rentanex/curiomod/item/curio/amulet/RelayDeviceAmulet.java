package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/** Legendary amulet with no passive of its own. */
public class RelayDeviceAmulet extends BaseCurioRing {
    /**
     * Sets only the rarity. No hook or stack method is overridden.
     */
    public RelayDeviceAmulet() { super(ModRarity.GOLD); }
}
