package com.rentanex.curiomod.relic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * Gradual flask heal delivered over a window rather than in one burst.
 *
 * Healing is delivered as flat plus max-health-percentage, split evenly across
 * installments at schedule time; the percentage resolves against current max
 * health at each installment. Scheduling a new heal replaces any running one.
 */
public final class FlaskHeal {
    private static final String KEY_LEFT = "remnantcurios:flask_heal_left";
    private static final String KEY_TIMER = "remnantcurios:flask_heal_timer";
    private static final String KEY_INTERVAL = "remnantcurios:flask_heal_interval";
    private static final String KEY_FLAT = "remnantcurios:flask_heal_flat";
    private static final String KEY_PCT = "remnantcurios:flask_heal_pct";

    public static final int DEFAULT_COUNT = 6;
    public static final int DEFAULT_INTERVAL = 4; // ticks between installments

    private FlaskHeal() {}

    public static void schedule(Player player, float totalFlat, float totalPercent,
                                int count, int interval) {
        // Client calls and non-positive counts are ignored; a count of 0 would otherwise divide by
        // zero below.
        if (player.m_9236_().m_5776_() || count <= 0) return;
        CompoundTag data = player.getPersistentData();
        data.m_128405_(KEY_LEFT, count);
        data.m_128405_(KEY_INTERVAL, Math.max(1, interval));
        // The timer starts at a full interval, so the first installment lands after interval
        // ticks, not at once. Both are floored at 1 because tick decrements before testing.
        data.m_128405_(KEY_TIMER, Math.max(1, interval));
        // Per-installment share; e.g. 6 flat over 6 installments is 1 per installment.
        data.m_128350_(KEY_FLAT, totalFlat / count);
        data.m_128350_(KEY_PCT, totalPercent / count);
    }

    public static void schedule(Player player, float totalFlat, float totalPercent) {
        schedule(player, totalFlat, totalPercent, DEFAULT_COUNT, DEFAULT_INTERVAL);
    }

    /**
     * Spread extra healing across the installments still pending. It does not
     * reset or extend the window; no-op when no schedule is running.
     */
    public static void addToPending(Player player, float extraFlat, float extraPercent) {
        CompoundTag data = player.getPersistentData();
        int left = data.m_128451_(KEY_LEFT);
        if (left <= 0) return;
        // Extra healing is divided by the installments left, not the original count; e.g. 3 extra
        // flat with 2 left adds 1.5 to each.
        data.m_128350_(KEY_FLAT, data.m_128457_(KEY_FLAT) + extraFlat / left);
        data.m_128350_(KEY_PCT, data.m_128457_(KEY_PCT) + extraPercent / left);
    }

    public static void tick(Player player) {
        CompoundTag data = player.getPersistentData();
        int left = data.m_128451_(KEY_LEFT);
        if (left <= 0) return;

        // With interval 4 the timer reads 3, 2, 1 over three calls and the installment fires on
        // the fourth.
        int timer = data.m_128451_(KEY_TIMER) - 1;
        if (timer > 0) {
            data.m_128405_(KEY_TIMER, timer);
            return;
        }

        float flat = data.m_128457_(KEY_FLAT);
        float pct = data.m_128457_(KEY_PCT);
        // The percentage uses max health at this installment; e.g. 0.6 over 6 is 0.1, which at 20
        // max health gives 2 plus the flat share.
        float heal = flat + player.m_21233_() * pct;
        if (heal > 0) player.m_5634_(heal);

        left--;
        if (left <= 0) {
            // The last installment removes every key, which ends the schedule.
            clear(player);
        } else {
            data.m_128405_(KEY_LEFT, left);
            // The interval is floored again in case the stored value is below 1.
            data.m_128405_(KEY_TIMER, Math.max(1, data.m_128451_(KEY_INTERVAL)));
        }
    }

    public static void clear(Player player) {
        CompoundTag data = player.getPersistentData();
        data.m_128473_(KEY_LEFT);
        data.m_128473_(KEY_TIMER);
        data.m_128473_(KEY_INTERVAL);
        data.m_128473_(KEY_FLAT);
        data.m_128473_(KEY_PCT);
    }
}
