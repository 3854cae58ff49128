/*
 * Purple ring that heals the wearer by ten percent of max health through PercentHeal, at most once
 * per 200-tick interval of the ring tick.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.util.PercentHeal;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Ring of Phantom Pain (Purple, Ring).
 * - Every 10 s heal 10% Max HP.
 */
public class RingOfPhantomPainRing extends BaseCurioRing {
    private static final int INTERVAL = 10 * 20;

    public RingOfPhantomPainRing() {
        super(ModRarity.PURPLE);
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        // The remainder is 0 once every INTERVAL values of f_19797_. For example, at 400 the heal
        // runs, and at 401 the method returns.
        if (player.f_19797_ % INTERVAL != 0) return;
        PercentHeal.add(player, 0.10f);
    }
}
