/*
 * Purple-rarity ring with no behaviour beyond the base ring. Its constructor only fixes the
 * rarity.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/** Security Half Measure (Purple, Ring). */
public class SecurityHalfMeasureRing extends BaseCurioRing {
    public SecurityHalfMeasureRing() { super(ModRarity.PURPLE); }
}
