/*
 * Red-rarity ring whose class holds only a public cooldown constant of 20 ticks, noted as one
 * second.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/** Symbol of Royalty (Red, Ring). */
public class SymbolOfRoyaltyRing extends BaseCurioRing {
    public SymbolOfRoyaltyRing() { super(ModRarity.RED); }

    public static final int CD       = 20;   // 1 s

}
