package com.rentanex.curiomod.integration;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

/**
 * Compile-time access to persistent-data keys shared with other mods, so this mod has no
 * compile dependency on their source.
 *
 * <p>Keys are namespaced {@code <owner>:<event_key>}.
 */
public final class SignalKeys {

    // Stealth.
    public static final String STEALTH_TIER = "bkoverhaul:stealth_tier";
    public static final String STEALTH_METER = "bkoverhaul:stealth_meter";
    public static final String STEALTH_GAIN_MULT = "bkoverhaul:stealth_gain_mult";
    public static final String STEALTH_DRAIN_MULT = "bkoverhaul:stealth_drain_mult";
    public static final String STEALTH_AURA_MULT = "bkoverhaul:stealth_aura_mult";
    public static final String STEALTH_LOOK_MULT = "bkoverhaul:stealth_look_mult";

    // Execution damage.
    public static final String EXECUTION_DAMAGE_MULT = "epicfight_poise:execution_damage_mult";

    // Status resistance.
    public static final String STATUS_RESISTANCE = "er_animations:status_resistance";

    /** Game-time stamp of the last weapon-art proc; its presence + freshness means a weapon art is live. */
    public static final String SKILL_TICK = "bks_weapon_arts:skill_tick";

    /** ticks a {@link #SKILL_TICK} stamp stays "during a weapon skill". */
    public static final long SKILL_WINDOW_TICKS = 40;

    private SignalKeys() {
    }

    /**
     * Reads the tier as an int. An entity that never had the key reads as 0, which stealthed
     * treats as not stealthed.
     */
    public static int stealthTier(LivingEntity entity) {
        return entity.getPersistentData().m_128451_(STEALTH_TIER);
    }

    public static boolean stealthed(LivingEntity entity) {
        return stealthTier(entity) > 0;
    }

    /** True while a weapon art is in its window (within {@link #SKILL_WINDOW_TICKS} of the last proc). */
    public static boolean duringWeaponSkill(LivingEntity entity) {
        CompoundTag tag = entity.getPersistentData();
        if (!tag.m_128441_(SKILL_TICK)) {
            return false;
        }
        // Age is the current game time minus the stamp. A stamp ahead of the clock gives a
        // negative age and counts as outside the window. Example: a stamp of 1000 is live from
        // 1000 through 1040, and out at 1041.
        long age = entity.m_9236_().m_46467_() - tag.m_128454_(SKILL_TICK);
        return age >= 0 && age <= SKILL_WINDOW_TICKS;
    }

    /** Writes a multiplicative factor; {@code identity} (e.g. 1f) clears the key instead. */
    public static void setFactor(LivingEntity entity, String key, float value, float identity) {
        CompoundTag tag = entity.getPersistentData();
        // This is an exact float comparison. Only a value exactly equal to identity removes the
        // key, so 0.9999f is still written.
        if (value == identity) {
            tag.m_128473_(key);
        } else {
            tag.m_128350_(key, value);
        }
    }

    /** Writes an integer amount; {@code 0} clears the key instead. */
    public static void setAmount(LivingEntity entity, String key, int value) {
        CompoundTag tag = entity.getPersistentData();
        // Removing the key on 0 means an int read of a cleared amount still returns 0.
        if (value == 0) {
            tag.m_128473_(key);
        } else {
            tag.m_128405_(key, value);
        }
    }
}
