/*
 * Sums heal fractions per player UUID and applies them as a single heal when flush is called; add
 * ignores calls while m_9236_().m_5776_() is true, and clear discards the pending amount without
 * healing.
 */
package com.rentanex.curiomod.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

public final class PercentHeal {

    private static final Map<UUID, Float> PENDING = new ConcurrentHashMap<>();

    private PercentHeal() {}

    public static void add(Player player, float fraction) {
        if (player.m_9236_().m_5776_() || fraction <= 0F) return;

        // Repeated adds before a flush sum, so 0.1 and 0.15 pend as 0.25.
        PENDING.merge(player.m_20148_(), fraction, Float::sum);
    }

    public static void flush(Player player) {
        Float fraction = PENDING.remove(player.m_20148_());
        if (fraction == null || fraction <= 0F) return;

        float heal = player.m_21233_() * fraction;
        // m_21233_() of 20 with fraction 0.02 gives 0.4, raised to the floor of 1.
        player.m_5634_(Math.max(1.0F, heal));
    }

    public static void clear(Player player) {
        PENDING.remove(player.m_20148_());
    }
}
