package com.rentanex.curiomod.item.curio.talisman;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/**
 * Curio — Cerulean Seed Talisman. Carries no behaviour of its own; its effect
 * reads {@link #MANA_FRACTION}.
 */
public class CeruleanSeedTalismanRing extends BaseCurioRing {

    /** Fraction of mana used by this talisman's effect. */
    public static final float MANA_FRACTION = 0.50f;

    /**
     * Sets the rarity only; MANA_FRACTION is static, so every instance shares the same 0.50.
     */
    public CeruleanSeedTalismanRing() {
        super(ModRarity.PURPLE);
    }
}
