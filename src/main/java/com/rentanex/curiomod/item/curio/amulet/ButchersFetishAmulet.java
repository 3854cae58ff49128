/*
 * Red-rarity item on the ring base class with no behaviour beyond its rarity.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class ButchersFetishAmulet extends BaseCurioRing {
    public ButchersFetishAmulet() { super(ModRarity.RED); }
}
