package com.rentanex.curiomod.util;

import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * The occult lifesteal pool.
 *
 * On taking damage the player gains a pool equal to half the damage taken, with a
 * duration. For the pool duration, each of the player's attacks draws back a
 * lifesteal chunk (StackType.LIFESTEAL, 5%/stack) — capped by what's left in the
 * pool, and rate-limited by a short per-hit cooldown so it drains over several hits
 * rather than committing on the first swing.
 *
 * State lives in persistent NBT:
 *   occult_pool.remaining   (double) HP left in the pool
 *   occult_pool.initial     (double) amount granted, for the stack-% baseline
 *   occult_pool.expires     (game time the pool lapses)
 *   remnantcurios:lifesteal_restore_at (next tick a draw is allowed)
 */
public final class LifestealPool {

    private LifestealPool() {}

    public static final String KEY_REMAINING = "occult_pool.remaining";
    public static final String KEY_INITIAL   = "occult_pool.initial";
    public static final String KEY_EXPIRES   = "occult_pool.expires";
    private static final String KEY_CD       = "remnantcurios:lifesteal_restore_at";

    /** How long a granted pool lasts, in ticks. */
    private static final int POOL_DURATION = 120;
    /** Min ticks between lifesteal draws. */
    private static final int DRAW_COOLDOWN = 20;
    /** Pool size as a fraction of incoming damage. */
    private static final double BANKED_FRACTION = 0.5;
    /** Floor on the pool size and on a single draw. */
    private static final double MIN_AMOUNT = 1.0;

    /** Grant the pool from incoming damage, replacing any current pool. */
    public static void onDamageTaken(Player player, float damage) {
        if (player.m_9236_().m_5776_() || damage <= 0) return;
        // Example: 10 damage gives a pool of 5, while 1 damage gives 0.5, which is raised to 1.
        double pool = Math.max(MIN_AMOUNT, damage * BANKED_FRACTION);
        CompoundTag data = player.getPersistentData();
        data.m_128347_(KEY_INITIAL, pool);
        data.m_128347_(KEY_REMAINING, pool);
        // The expiry is stored as an absolute game time and compared against the clock, so nothing
        // has to tick it down.
        data.m_128356_(KEY_EXPIRES, player.m_9236_().m_46467_() + POOL_DURATION);
    }

    /** Draw a lifesteal chunk off the pool (server-side).
     *  The chunk is healed back immediately — result depends on stack total at the moment of attack. */
    public static void onAttack(Player player) {
        if (player.m_9236_().m_5776_()) return;
        CompoundTag data = player.getPersistentData();

        long now = player.m_9236_().m_46467_();
        // Missing keys read as 0, so a player who never got a pool is always lapsed, and a missing
        // cooldown never blocks.
        if (now >= data.m_128454_(KEY_EXPIRES)) return;            // pool lapsed
        if (now < data.m_128454_(KEY_CD)) return;                  // draw on cooldown
        int stacks = Stacks.total(player, StackType.LIFESTEAL);
        if (stacks <= 0) return;
        double remaining = data.m_128459_(KEY_REMAINING);
        if (remaining <= 0) return;

        // Each stack draws perStack of the pool's INITIAL amount — so stacks scale the chunk linearly.
        double perDraw = data.m_128459_(KEY_INITIAL) * StackType.LIFESTEAL.perStack * stacks;
        // Example: a pool of 5 at 3 stacks gives 5 * 0.05 * 3 = 0.75, floored to 1. At 20 stacks
        // it gives 5, the whole pool. A draw never exceeds what is left.
        double heal = Math.min(remaining, Math.max(MIN_AMOUNT, perDraw));
        player.m_5634_((float) heal);
        data.m_128347_(KEY_REMAINING, remaining - heal);
        // The cooldown starts only after a real heal; the early returns above leave it unchanged.
        data.m_128356_(KEY_CD, now + DRAW_COOLDOWN);
    }

    /** Remaining pool, for HUD/debug. 0 if expired or unset. */
    public static double remaining(Player player) {
        CompoundTag data = player.getPersistentData();
        if (player.m_9236_().m_46467_() >= data.m_128454_(KEY_EXPIRES)) return 0;
        // Floored at 0 so callers never see a negative pool.
        return Math.max(0, data.m_128459_(KEY_REMAINING));
    }

    /** Clear the pool. */
    public static void clear(Player player) {
        CompoundTag data = player.getPersistentData();
        data.m_128473_(KEY_REMAINING);
        data.m_128473_(KEY_INITIAL);
        data.m_128473_(KEY_EXPIRES);
    }
}
