/*
 * Green-rarity ring whose only member besides the constructor is the public 20-tick constant CD.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class FrivolousBandRing extends BaseCurioRing {

    public static final int CD = 20; // 1s

    public FrivolousBandRing() { super(ModRarity.GREEN); }
}
