/*
 * On every tick where f_19797_ is a multiple of 200, heals through PercentHeal by a share that
 * grows with the missing fraction.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.util.PercentHeal;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Dread Font
 * Heals 5% per 25% HP missing.
 *
 * Healing happens every 200 ticks (10s).
 * Up to 15% total (3 tiers x 5%).
 */
public class DreadFontRing extends BaseCurioRing {

    private static final int INTERVAL = 200;

    public DreadFontRing() { super(ModRarity.PURPLE); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        // Timing follows the f_19797_ counter, not the moment the ring was equipped.
        if (player.f_19797_ % INTERVAL != 0) return;

        float missing = 1f - (player.m_21223_() / player.m_21233_());
        // A fraction of 0.3 leaves 0.7 missing; 0.7 / 0.25 = 2.8 truncates to 2 steps, so the heal
        // is 0.10. Less than 0.25 missing adds nothing.
        int steps     = Math.min(3, (int)(missing / 0.25f));
        if (steps > 0) PercentHeal.add(player, 0.05f * steps);
    }
}
