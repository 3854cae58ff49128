/*
 * A blue-rarity ring with no behaviour of its own beyond a public CD constant of 20.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class NightmareSigilRing extends BaseCurioRing {
    public NightmareSigilRing() { super(ModRarity.BLUE); }

    public static final int CD = 20;
}
