/*
 * Tracks flask charges and their timed recharge in the player's persistent data. max and
 * rechargeTicks are recomputed on each call from the equipped FlaskModifier curios and the
 * socketed reagent, so capacity follows equipment and reagent changes. get seeds the stored count
 * to the current max on first contact and clamps reads to it. consume, grant and refill write
 * through set, which clamps to 0..max. tick must run every server tick to advance the timer that
 * ticksToNext also reads.
 */
package com.rentanex.curiomod.relic;

import com.rentanex.curiomod.util.CurioHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Charge storage and recharge accrual. All state lives in the player's
 * persistent data.
 */
public final class FlaskCharges {
    private static final String KEY_CHARGES = "remnantcurios:flask_charges";
    private static final String KEY_TIMER = "remnantcurios:flask_recharge_timer";
    private static final String KEY_INIT = "remnantcurios:flask_init";

    public static final int BASE_MAX = 6;
    public static final int ABSOLUTE_MIN_MAX = 1;
    public static final int BASE_RECHARGE_TICKS = 2400;
    /**
     * This is the floor for the interval: a base of 2400 with curio reductions totalling 2400
     * still yields 100 ticks.
     */
    private static final int MIN_RECHARGE_TICKS = 100;

    private FlaskCharges() {}

    /**
     * Example: one curio adding 2 and a reagent delta of -3 give max(1, 6 + 2 - 3) = 5, while a
     * reagent delta of -10 clamps to 1.
     */
    public static int max(Player player) {
        int delta = 0;
        // Every equipped curio implementing FlaskModifier contributes its bonus.
        for (ItemStack stack : CurioHelper.getAllEquipped(player)) {
            if (stack.m_41720_() instanceof FlaskModifier mod) {
                delta += mod.flaskMaxChargeBonus(player);
            }
        }
        delta += FlaskData.reagent(player).maxChargeDelta;
        return Math.max(ABSOLUTE_MIN_MAX, BASE_MAX + delta);
    }

    /**
     * Curio values are subtracted but the reagent's value is added, so a positive reagent value
     * slows recharge: 2400 - 600 + 200 = 2000 ticks.
     */
    public static int rechargeTicks(Player player) {
        int ticks = BASE_RECHARGE_TICKS;
        // Every equipped curio implementing FlaskModifier contributes its reduction.
        for (ItemStack stack : CurioHelper.getAllEquipped(player)) {
            if (stack.m_41720_() instanceof FlaskModifier mod) {
                ticks -= mod.flaskRechargeBonusTicks(player);
            }
        }
        ticks += FlaskData.reagent(player).rechargeBonusTicks;
        return Math.max(MIN_RECHARGE_TICKS, ticks);
    }

    /** Current charges, lazily initialised to the player's max on first contact. */
    public static int get(Player player) {
        CompoundTag data = player.getPersistentData();
        // A stored 0 cannot be told apart from an absent count, so a separate flag decides whether
        // to seed the full max.
        if (!data.m_128471_(KEY_INIT)) {
            data.m_128379_(KEY_INIT, true);
            data.m_128405_(KEY_CHARGES, max(player));
        }
        // Clamped on read too, because max can fall after the count was stored; the stored value
        // stays higher until the next write.
        return Math.min(data.m_128451_(KEY_CHARGES), max(player));
    }

    public static void set(Player player, int charges) {
        CompoundTag data = player.getPersistentData();
        // Marks the player initialised so a later get never replaces an explicit 0 with the max.
        data.m_128379_(KEY_INIT, true);
        data.m_128405_(KEY_CHARGES, Math.max(0, Math.min(charges, max(player))));
    }

    public static boolean has(Player player, int amount) {
        return get(player) >= amount;
    }

    public static boolean consume(Player player, int amount) {
        if (amount <= 0) return true;
        int current = get(player);
        if (current < amount) return false;
        set(player, current - amount);
        return true;
    }

    public static void grant(Player player, int amount) {
        if (amount <= 0) return;
        set(player, get(player) + amount);
    }

    /** Fill to the player's current max and reset the recharge timer. */
    public static void refill(Player player) {
        set(player, max(player));
        player.getPersistentData().m_128473_(KEY_TIMER);
    }

    /** Server-tick accrual. Idles once full. */
    public static void tick(Player player) {
        if (player.m_9236_().m_5776_()) return;
        CompoundTag data = player.getPersistentData();
        // While full, the timer key is dropped, so recharge after spending starts from zero rather
        // than from leftover progress.
        if (get(player) >= max(player)) {
            if (data.m_128441_(KEY_TIMER)) data.m_128473_(KEY_TIMER);
            return;
        }
        int timer = data.m_128451_(KEY_TIMER) + 1;
        // Compared against the live interval, so if the interval shrinks below accumulated
        // progress the charge lands on the next tick.
        if (timer >= rechargeTicks(player)) {
            data.m_128473_(KEY_TIMER);
            grant(player, 1);
        } else {
            data.m_128405_(KEY_TIMER, timer);
        }
    }

    /** Ticks until the next charge lands, or -1 when already full. */
    public static int ticksToNext(Player player) {
        if (get(player) >= max(player)) return -1;
        // The floor of 0 covers a timer already past a shortened interval.
        return Math.max(0, rechargeTicks(player) - player.getPersistentData().m_128451_(KEY_TIMER));
    }
}
