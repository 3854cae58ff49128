/*
 * Red-rarity ring. The class only passes ModRarity.RED to BaseCurioRing and overrides nothing.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * Captain's Insignia — Red ring.
 */
public class CaptainsInsigniaRing extends BaseCurioRing {
    public CaptainsInsigniaRing() {
        super(ModRarity.RED);
    }
}
