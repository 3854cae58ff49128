/*
 * Purple-rarity item on the ring base class with no behaviour beyond its rarity.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

public class EscalatingProtocolAmulet extends BaseCurioRing {
    public EscalatingProtocolAmulet() { super(ModRarity.PURPLE); }
}
