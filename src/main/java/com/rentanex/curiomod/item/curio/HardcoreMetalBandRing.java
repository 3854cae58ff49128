/*
 * Purple-rarity ring with no overrides; it holds only the public 20-tick constant CD.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class HardcoreMetalBandRing extends BaseCurioRing {

    public static final int CD = 20;

    public HardcoreMetalBandRing() { super(ModRarity.PURPLE); }
}
