/*
 * A gold-rarity ring. When the ratio m_21223_ / m_21233_ is at or below 0.30 and the 60-tick
 * cooldown has lapsed, it adds a ShieldSystem entry under the ring_of_crisis source.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.util.ShieldSystem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class RingOfCrisisRing extends BaseCurioRing {
    private static final int CD = 60;
    private static final String SOURCE = "ring_of_crisis";

    public RingOfCrisisRing() { super(ModRarity.GOLD); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        if (isOnCooldown(player, cdKey()))       return;
        // A ratio of 5 over 20 gives 0.25 and passes; 7 over 20 gives 0.35 and returns. The
        // cooldown is only started once the ratio check passes.
        if (player.m_21223_() / player.m_21233_() > 0.30f) return;

        setCooldown(player, cdKey(), CD);

        // Passes 3, 60 and 3 under SOURCE; what each of them means is defined by ShieldSystem.add.
        ShieldSystem.add(player, SOURCE, 3, 60, 3);
    }
}
