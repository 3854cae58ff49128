/*
 * Purple-rarity ring with no behaviour beyond the base ring. Its constructor only sets the rarity.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/** Stone of Revelation (Purple, Ring). */
public class StoneOfRevelationRing extends BaseCurioRing {
    public StoneOfRevelationRing() { super(ModRarity.PURPLE); }
}
