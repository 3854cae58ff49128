/*
 * Server-side reactions to hits, deaths, consumption, healing and player ticks that grant stacks,
 * vanilla effects, flask charges or a revive when the matching curio is equipped. Each handler
 * checks its curios one after another, so a single event can trigger several of them. Almost every
 * trigger is gated by a per-player cooldown with its own string key, checked and armed in one call
 * through cd. The Relay Device links two handlers: being hurt clears its Overpower and sets a
 * lockout cooldown, which the attack handler reads before granting Overpower again.
 */
package com.rentanex.curiomod.event;

import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.FlaskCharges;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.BurdenSuppressor;
import com.rentanex.curiomod.util.CooldownHelper;
import com.rentanex.curiomod.util.CurioHelper;
import com.rentanex.curiomod.util.EffectHelper;
import com.rentanex.curiomod.util.ReviveSystem;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "remnantcurios", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AmuletEventHandler {

    /**
     * Wraps CooldownHelper.checkAndSet; callers fire only on a true result and pass the length in
     * ticks, e.g. 20 for one second.
     */
    private static boolean cd(Player p, String key, int ticks) {
        return CooldownHelper.checkAndSet(p, key, ticks);
    }

    // =========================================================================
    // HURT HANDLERS
    // =========================================================================

    @SubscribeEvent
    public static void onPlayerAttacks(LivingHurtEvent event) {
        // The pattern binds the attacker only when the source's m_7639_ entity is a player; any
        // other damage ends the handler.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        // Butcher's Fetish: Precision + Brutality 1/sec for 1.5s, up to 3
        if (CurioHelper.hasEquipped(player, ModItems.BUTCHERS_FETISH)) {
            // Precision and Brutality share one cooldown key, so they are always granted together
            // or not at all.
            if (cd(player, "butchers_fetish", 20)) {
                Stacks.add(player, StackType.PRECISION, "butchers_fetish", 1, 30, 3);
                Stacks.add(player, StackType.BRUTALITY, "butchers_fetish", 1, 30, 3);
            }
        }

        // Relay Device: Overpower 1/sec, 3s — disabled when Bulwark lockout active
        if (CurioHelper.hasEquipped(player, ModItems.RELAY_DEVICE)) {
            // Reads the lockout that onPlayerHurt sets for 120 ticks; while it is above zero no
            // Overpower is granted, even if relay_device's own cooldown has run out.
            if (CooldownHelper.get(player, "relay_device_lock") <= 0) {
                if (cd(player, "relay_device", 20))
                    Stacks.add(player, StackType.OVERPOWER, "relay_device", 1, 60, 3);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        // Crisis Core: Bulwark 2 + Regeneration II for 5s when hit for >= 25% of max HP
        if (CurioHelper.hasEquipped(player, ModItems.CRISIS_CORE)) {
            // With a max health of 20, a hit of 5 or more qualifies and 4.9 does not.
            if (event.getAmount() >= player.m_21233_() * 0.25f) {
                // The cooldown is checked only after the threshold passes, so small hits never
                // spend it; 50 ticks is 2.5 seconds.
                if (cd(player, "crisis_core", 50)) {
                    EffectHelper.applyVanilla(player, MobEffects.f_19605_, 1, 100);
                    Stacks.add(player, StackType.BULWARK, "crisis_core", 2, 100, 2);
                }
            }
        }

        // Indignant Fetish: Overpower 2 for 10s + Bulwark 2 for 10s, per hit (5s cd)
        if (CurioHelper.hasEquipped(player, ModItems.INDIGNANT_FETISH)) {
            // Any hit qualifies regardless of its size; the 100-tick cooldown is the only gate.
            if (cd(player, "indignant_fetish", 100)) {
                Stacks.add(player, StackType.OVERPOWER, "indignant_fetish", 2, 200, 2);
                Stacks.add(player, StackType.BULWARK,   "indignant_fetish", 2, 200, 2);
            }
        }

        // Red Doe Sigil: Flask +1 when HP <= 50%, 90s cooldown
        if (CurioHelper.hasEquipped(player, ModItems.RED_DOE_SIGIL)) {
            // Health is read before this hit is subtracted, because the hurt event fires before
            // damage is applied; e.g. 10 of 20 gives 0.5, which qualifies.
            float hpPct = player.m_21223_() / player.m_21233_();
            if (hpPct <= 0.5f) {
                // 1800 ticks is 90 seconds; the cooldown is checked after the health test, so it
                // is spent only below half health.
                if (cd(player, "red_doe_sigil", 1800)) {
                    FlaskCharges.grant(player, 1);
                }
            }
        }

        // Relay Device: on hit — clear Overpower, Bulwark 3 for 3s + 6s lockout
        if (CurioHelper.hasEquipped(player, ModItems.RELAY_DEVICE)) {
            // This key is separate from relay_device, so attacking and being hurt keep independent
            // cooldowns; at 120 ticks it matches the lockout length.
            if (cd(player, "relay_device_hit", 120)) {
                // Only Overpower from the relay_device source is removed, so stacks from other
                // curios survive.
                Stacks.clearSource(player, StackType.OVERPOWER, "relay_device");
                Stacks.add(player, StackType.BULWARK, "relay_device", 3, 60, 3);
                // Lock Overpower trigger for 6 seconds
                CooldownHelper.set(player, "relay_device_lock", 120);
            }
        }
    }

    // =========================================================================
    // DEATH HANDLERS (revive)
    // =========================================================================

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Effigy Pendant: revive
        if (event.getEntity() instanceof Player player) {
            if (!player.m_9236_().m_5776_()) {
                if (CurioHelper.hasEquipped(player, ModItems.EFFIGY_PENDANT)) {
                    if (ReviveSystem.tryConsume(player, 4800)) {
                        // The death is cancelled before revive runs, and the return ends the
                        // handler once a revive has happened.
                        event.setCanceled(true);
                        ReviveSystem.revive(player);
                        return;
                    }
                }
            }
        }

        // Escalating Protocol: Overpower ×1 per kill (up to 3), then Precision+Brutality
        if (!(event.getEntity() instanceof Player)) {
            if (event.getSource().m_7639_() instanceof Player killer) {
                if (!killer.m_9236_().m_5776_()) {
                    if (CurioHelper.hasEquipped(killer, ModItems.ESCALATING_PROTOCOL)) {
                        if (cd(killer, "escalating_protocol", 20)) {
                            Stacks.add(killer, StackType.OVERPOWER, "escalating_protocol", 1, 200, 3);
                            // Overpower is added first and then read back for this source, so the
                            // kill that brings it to 3 also grants the bonus; e.g. while earlier
                            // stacks are still active, kills one and two give 1 and 2, and the
                            // third gives 3 plus Precision and Brutality.
                            int currentOP = Stacks.fromSource(killer, StackType.OVERPOWER, "escalating_protocol");
                            if (currentOP >= 3) {
                                Stacks.add(killer, StackType.PRECISION, "escalating_protocol", 1, 200, 1);
                                Stacks.add(killer, StackType.BRUTALITY, "escalating_protocol", 1, 200, 1);
                            }
                        }
                    }
                }
            }
        }
    }

    // =========================================================================
    // CONSUMPTION HANDLER
    // =========================================================================

    /**
     * Shared consumption reactor, run whenever a CurioConsumptionEvent is posted.
     */
    @SubscribeEvent
    public static void onConsumption(CurioConsumptionEvent event) {
        // isSimulated is never read, so Chef Medal's simulated posts act exactly like real eating
        // here.
        Player player = event.getPlayer();
        if (player.m_9236_().m_5776_()) return;

        // Ankh of Power: Overpower 2/sec 16s, 8s cooldown
        if (CurioHelper.hasEquipped(player, ModItems.ANKH_OF_POWER)) {
            // Ankh and Ribbon use separate keys, so one consumption can fire both.
            if (cd(player, "ankh_of_power", 160)) {
                Stacks.add(player, StackType.OVERPOWER, "ankh_of_power", 2, 320, 2);
            }
        }

        // Nimue's Ribbon: Overpower 1/sec 16s, 8s cooldown
        if (CurioHelper.hasEquipped(player, ModItems.NIMUES_RIBBON)) {
            if (cd(player, "nimues_ribbon", 160)) {
                Stacks.add(player, StackType.OVERPOWER, "nimues_ribbon", 1, 320, 1);
            }
        }
    }

    // =========================================================================
    // HEAL HANDLER
    // =========================================================================

    @SubscribeEvent
    public static void onHeal(LivingHealEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        // Nightmare Spiral: all healing received reduced 35%
        if (CurioHelper.hasEquipped(player, ModItems.NIGHTMARE_SPIRAL)) {
            // Scales every heal by 0.65, whatever its source; e.g. a 4-point heal becomes 2.6.
            event.setAmount(event.getAmount() * 0.65f);
        }
    }

    // =========================================================================
    // BURDEN SUPPRESSOR
    // =========================================================================

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the work runs once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().m_5776_()) return;
        if (CurioHelper.hasEquipped(player, ModItems.GIFT_OF_THE_UNBOUND)) {
            BurdenSuppressor.apply(player);
        } else {
            // Clearing runs only on ticks where f_19797_ % 20 is zero, so an unequip is picked up
            // on that cadence rather than immediately.
            if (player.f_19797_ % 20 == 0) BurdenSuppressor.clear(player);
        }
    }
}
