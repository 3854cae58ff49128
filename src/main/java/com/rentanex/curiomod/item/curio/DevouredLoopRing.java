/*
 * A PURPLE-rarity ring type with only a constructor and no overrides.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class DevouredLoopRing extends BaseCurioRing {
    public DevouredLoopRing() { super(ModRarity.PURPLE); }
}
