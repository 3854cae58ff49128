/*
 * Red-rarity item on the ring base class. Its constructor only sets the rarity.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class InsipidTalonAmulet extends BaseCurioRing {
    public InsipidTalonAmulet() { super(ModRarity.RED); }
}
