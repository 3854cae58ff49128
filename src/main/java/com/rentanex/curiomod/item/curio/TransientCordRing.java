/*
 * Green-rarity ring whose class holds only a public cooldown constant: 8 * 20 = 160 ticks.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

/** Transient Cord (Green, Ring). */
public class TransientCordRing extends BaseCurioRing {
    public TransientCordRing() { super(ModRarity.GREEN); }

    public static final int CD = 8 * 20;   // 8 s
}
