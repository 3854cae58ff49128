/*
 * A purple-rarity ring with no behaviour of its own beyond a public CD constant of 80.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class MomentumDriverRing extends BaseCurioRing {
    public MomentumDriverRing() { super(ModRarity.PURPLE); }

    public static final int CD = 80;
}
