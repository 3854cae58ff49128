package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.event.ModEventHandler;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.util.ShieldSystem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Clear Halo — Purple ring.
 * <p>
 * - Passive: once not damaged for 5 seconds, gain 1 shield each second, max 4.
 */
public class ClearHaloRing extends BaseCurioRing {
    private static final String SOURCE = "clear_halo";

    private static final int CD = 20;
    /**
     * 100 ticks is 5 seconds without damage. The same value is passed to ShieldSystem.add below.
     */
    private static final int QUIET = 100;

    public ClearHaloRing() {
        super(ModRarity.PURPLE);
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        // Per-ring 1-second tick gate.
        if (isOnCooldown(player, cdKey())) return;

        long since = ModEventHandler.ticksSinceDamaged(player);

        // Disabled while damaged within the last 5 seconds.
        if (since < QUIET) return;

        // The cooldown is set only after the quiet check passes, so the first shield arrives as
        // soon as 5 seconds of quiet is reached.
        setCooldown(player, cdKey(), CD);

        // Award 1 shield, capped at 4.
        ShieldSystem.add(player, SOURCE, 1, QUIET, 4);
    }
}
