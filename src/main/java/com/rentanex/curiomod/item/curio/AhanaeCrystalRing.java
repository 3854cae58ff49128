/*
 * Purple-rarity ring that defines nothing of its own; everything is inherited from BaseCurioRing.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class AhanaeCrystalRing extends BaseCurioRing {
    public AhanaeCrystalRing() { super(ModRarity.PURPLE); }
}
