/*
 * Purple-rarity ring. The class only fixes its rarity and declares a public CD of 20.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * Bypass Primer — Purple ring.
 */
public class BypassPrimerRing extends BaseCurioRing {
    public static final int CD = 20;

    public BypassPrimerRing() {
        super(ModRarity.PURPLE);
    }

}
