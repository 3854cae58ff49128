package com.rentanex.curiomod.relic;

import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.CooldownHelper;
import com.rentanex.curiomod.util.EffectHelper;
import com.rentanex.curiomod.util.PercentHeal;
import com.rentanex.curiomod.util.ShieldSystem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * Server-side behaviour backing each socketed reagent. Instant reagents apply
 * their stacks / heals when the drink finishes; the conditional ones register a
 * counter or window in persistent data that the hurt and tick hooks below consume.
 */
public final class ReagentEffects {
    /** Hits remaining before Bloodless's Bulwark stacks are cleared. */
    public static final String KEY_BLOODLESS_HITS = "remnantcurios:bloodless_hits";
    /** Remaining ticks of the Decayed window. */
    public static final String KEY_DECAYED_WINDOW = "remnantcurios:decayed_window";
    /** Ticks until Void's deferred heal of half the missing health lands. */
    public static final String KEY_VOID_DELAY = "remnantcurios:void_delay";
    /** Remaining ticks of the Resonating window. */
    public static final String KEY_RESONATING_WINDOW = "remnantcurios:resonating_window";

    public static final String SOURCE = "flask";

    private ReagentEffects() {}

    public static void apply(Player player, ReagentType reagent) {
        switch (reagent) {
            case BLOODLESS -> {
                // Besides whatever limit Stacks applies, this Bulwark is also cleared after 3
                // hits, counted in onOwnerHurt.
                Stacks.set(player, StackType.BULWARK, SOURCE, 25, 320);
                player.getPersistentData().m_128405_(KEY_BLOODLESS_HITS, 3);
            }
            case SIPHON -> Stacks.set(player, StackType.LIFESTEAL, SOURCE, 4, 400);
            case VOID -> {
                Stacks.set(player, StackType.BULWARK, SOURCE, 10, 60);
                // The deferred heal lands after 60 calls to tick.
                player.getPersistentData().m_128405_(KEY_VOID_DELAY, 60);
            }
            case DECAYED -> player.getPersistentData().m_128405_(KEY_DECAYED_WINDOW, 240);
            // Default schedule of 6 installments: 6 flat and 60% of max health in total, i.e. 1
            // flat and 10% per installment.
            case DRAGON, ENLARGED -> FlaskHeal.schedule(player, 6, 0.6f);
            case PROFANE -> Stacks.set(player, StackType.LIFESTEAL, SOURCE, 2, 1200);
            case RESONATING -> {
                // Weaker heal, spread over five installments 80 ticks apart.
                FlaskHeal.schedule(player, 5, 0.25f, 5, 80);
                player.getPersistentData().m_128405_(KEY_RESONATING_WINDOW, 320);
            }
            case SHIELDED -> ShieldSystem.add(player, SOURCE, 20, 160, 20);
            case CRIMSON -> FlaskHeal.schedule(player, 6, 0.3f);
            // Reagents without a case here do nothing when drunk.
            default -> {}
        }
    }

    /** Called when the player is hurt. */
    public static void onOwnerHurt(Player player) {
        CompoundTag data = player.getPersistentData();

        // Bloodless: the Bulwark stacks last for a limited number of hits.
        int hits = data.m_128451_(KEY_BLOODLESS_HITS);
        // Counts down on each hurt; the third hit removes the key and clears the Bulwark stacks
        // held under SOURCE.
        if (hits > 0) {
            hits--;
            if (hits <= 0) {
                data.m_128473_(KEY_BLOODLESS_HITS);
                Stacks.clearSource(player, StackType.BULWARK, SOURCE);
            } else {
                data.m_128405_(KEY_BLOODLESS_HITS, hits);
            }
        }

        // Decayed: during the window, taking a hit grants an effect and a heal.
        if (data.m_128451_(KEY_DECAYED_WINDOW) > 0
                && CooldownHelper.checkAndSet(player, "decayed_heart", 20)) {
            EffectHelper.applyVanilla(player, MobEffects.f_19605_, 2, 30);
            PercentHeal.add(player, 0.10f);
        }
    }

    /** Per-tick bookkeeping: window countdowns and the deferred Void heal. */
    public static void tick(Player player) {
        CompoundTag data = player.getPersistentData();

        int decayed = data.m_128451_(KEY_DECAYED_WINDOW);
        if (decayed > 0) {
            decayed--;
            // Windows are removed at zero rather than stored as 0.
            if (decayed <= 0) data.m_128473_(KEY_DECAYED_WINDOW);
            else data.m_128405_(KEY_DECAYED_WINDOW, decayed);
        }

        int resonating = data.m_128451_(KEY_RESONATING_WINDOW);
        if (resonating > 0) {
            resonating--;
            if (resonating <= 0) data.m_128473_(KEY_RESONATING_WINDOW);
            else data.m_128405_(KEY_RESONATING_WINDOW, resonating);
        }

        int voidDelay = data.m_128451_(KEY_VOID_DELAY);
        if (voidDelay > 0) {
            voidDelay--;
            if (voidDelay <= 0) {
                data.m_128473_(KEY_VOID_DELAY);
                // Uses missing health when the delay expires, not at drink time; e.g. 20 max and 8
                // current heals 6.
                float missing = player.m_21233_() - player.m_21223_();
                if (missing > 0) player.m_5634_(missing * 0.5f);
            } else {
                data.m_128405_(KEY_VOID_DELAY, voidDelay);
            }
        }
    }

    public static boolean resonatingActive(Player player) {
        // True only while the window counter is positive.
        return player.getPersistentData().m_128451_(KEY_RESONATING_WINDOW) > 0;
    }
}
