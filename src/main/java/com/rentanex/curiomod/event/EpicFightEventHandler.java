package com.rentanex.curiomod.event;

import com.rentanex.curiomod.integration.EfAttributes;
import com.rentanex.curiomod.integration.EpicFightIntegration;
import com.rentanex.curiomod.integration.IronsSpellbooksIntegration;
import com.rentanex.curiomod.item.curio.AkariWarBandRing;
import com.rentanex.curiomod.item.curio.BurdenOfAudaciousRing;
import com.rentanex.curiomod.item.curio.BypassPrimerRing;
import com.rentanex.curiomod.item.curio.DeceiversBandRing;
import com.rentanex.curiomod.item.curio.FrivolousBandRing;
import com.rentanex.curiomod.item.curio.MomentumDriverRing;
import com.rentanex.curiomod.item.curio.NightmareSigilRing;
import com.rentanex.curiomod.item.curio.ReroutingCableRing;
import com.rentanex.curiomod.item.curio.SymbolOfRoyaltyRing;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.CooldownHelper;
import com.rentanex.curiomod.util.CurioHelper;
import com.rentanex.curiomod.util.EffectHelper;
import com.rentanex.curiomod.util.ShieldSystem;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Bridges Epic Fight and Iron's Spells 'n Spellbooks events to custom effects.
 *
 * Dodge effects fire via a {@link DodgeEvent}; consumption reactions fire via
 * {@link CurioConsumptionEvent}.
 */
public class EpicFightEventHandler {

    /**
     * Same per-key tick cooldown wrapper as in AmuletEventHandler; each curio uses its own key.
     */
    private static boolean cd(Player p, String key, int ticks) {
        return CooldownHelper.checkAndSet(p, key, ticks);
    }

    // =========================================================================
    // DODGE HANDLER
    // =========================================================================

    @SubscribeEvent
    public static void onDodge(DodgeEvent event) {
        Player player = event.getPlayer();
        if (player.m_9236_().m_5776_()) return;

        // Akari's War Band: +1 Precision + +1 Brutality for 10s, per dodge (1s cd)
        if (CurioHelper.hasEquipped(player, ModItems.AKARI_WAR_BAND)) {
            if (cd(player, "akari_war_band", AkariWarBandRing.CD)) {
                Stacks.add(player, StackType.PRECISION,  "akari_war_band", 1, 200, 1);
                Stacks.add(player, StackType.BRUTALITY,  "akari_war_band", 1, 200, 1);
            }
        }

        // Burden of Audacious: Regeneration III for 5s per dodge (1s cd)
        if (CurioHelper.hasEquipped(player, ModItems.BURDEN_OF_AUDACIOUS)) {
            if (cd(player, "burden_of_audacious", BurdenOfAudaciousRing.CD)) {
                // Amplifier 2 is level III; 100 ticks is 5 s.
                EffectHelper.applyVanilla(player, MobEffects.f_19605_, 2, 100);
            }
        }

        // Bypass Primer: Quickhand 4 for 3s, up to 4 stacks (1s cd)
        if (CurioHelper.hasEquipped(player, ModItems.BYPASS_PRIMER)) {
            if (cd(player, "bypass_primer", BypassPrimerRing.CD)) {
                // Adds 4 at once against a cap of 4, so each trigger refills to the maximum for 60
                // ticks (3 s).
                Stacks.add(player, StackType.QUICKHAND, "bypass_primer", 4, 60, 4);
            }
        }

        // Deceiver's Band: Speed II + Haste II for 3s per dodge (1s cd)
        if (CurioHelper.hasEquipped(player, ModItems.DECEIVERS_BAND)) {
            if (cd(player, "deceivers_band", DeceiversBandRing.CD)) {
                // Amplifier 1 is level II on both effects, lasting 60 ticks (3 s).
                EffectHelper.applyVanilla(player, MobEffects.f_19596_, 1, 60);
                EffectHelper.applyVanilla(player, MobEffects.f_19598_, 1, 60);
            }
        }

        // Frivolous Band: Overpower 2/sec for 3s per dodge (1s cd)
        if (CurioHelper.hasEquipped(player, ModItems.FRIVOLOUS_BAND)) {
            if (cd(player, "frivolous_band", FrivolousBandRing.CD))
                Stacks.add(player, StackType.OVERPOWER, "frivolous_band", 2, 60, 2);
        }

        // Nightmare Sigil: Lifesteal 2/sec 6s, per dodge (1s cd)
        if (CurioHelper.hasEquipped(player, ModItems.NIGHTMARE_SIGIL)) {
            if (cd(player, "nightmare_sigil", NightmareSigilRing.CD))
                Stacks.add(player, StackType.LIFESTEAL, "nightmare_sigil", 2, 120, 2);
        }

        // Power Complex: clear all Overpower stacks from this source
        if (CurioHelper.hasEquipped(player, ModItems.POWER_COMPLEX)) {
            // No cooldown, so every dodge clears these stacks.
            Stacks.clearSource(player, StackType.OVERPOWER, "power_complex");
        }

        // Rerouting Cable: Shield 2/sec 3s, up to 4, per dodge (1s cd)
        if (CurioHelper.hasEquipped(player, ModItems.REROUTING_CABLE)) {
            if (cd(player, "rerouting_cable", ReroutingCableRing.CD))
                ShieldSystem.add(player, "rerouting_cable", 2, 60, 4);
        }

        // Symbol of Royalty: Bulwark 1/sec 5s, per dodge (1s cd)
        if (CurioHelper.hasEquipped(player, ModItems.SYMBOL_OF_ROYALTY)) {
            if (cd(player, "symbol_of_royalty", SymbolOfRoyaltyRing.CD))
                Stacks.add(player, StackType.BULWARK, "symbol_of_royalty", 1, 100, 3);
        }

        // Feedback Loop: plant a ticker — fires Shockwave after 0.5s
        if (CurioHelper.hasEquipped(player, ModItems.FEEDBACK_LOOP)) {
            // The 160-tick (8 s) cooldown stops later dodges from restarting a pending countdown.
            if (cd(player, "feedback_loop", 160)) {
                // 10 ticks is the 0.5 s delay; onPlayerTick counts it down and casts when it
                // reaches zero.
                player.getPersistentData().m_128405_("remnantcurios:feedback_loop_delay", 10);
            }
        }

        // Chef Medal passive: simulate consumption on dodge, at most every 32s
        if (CurioHelper.hasEquipped(player, ModItems.CHEF_MEDAL)) {
            // 640 ticks is 32 s; posting reaches every consumption subscriber, and each one still
            // applies its own cooldown.
            if (cd(player, "chef_medal", 640)) {
                MinecraftForge.EVENT_BUS.post(new CurioConsumptionEvent(player, true));
            }
        }
        // Insipid Talon: Overpower 1/sec 5s per dodge; ≥3 stacks → Bulwark 1/sec 5s
        if (CurioHelper.hasEquipped(player, ModItems.INSIPID_TALON)) {
            if (cd(player, "insipid_talon", 20)) {
                Stacks.add(player, StackType.OVERPOWER, "insipid_talon", 1, 100, 3);
                // Read after adding, so the third stack already grants Bulwark.
                int op = Stacks.fromSource(player, StackType.OVERPOWER, "insipid_talon");
                if (op >= 3) Stacks.add(player, StackType.BULWARK, "insipid_talon", 1, 100, 1);
            }
        }
    }

    // =========================================================================
    // ATTACK HANDLERS
    // =========================================================================


    @SubscribeEvent
    public static void onPlayerAttack(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        // Drake's Stone Pearl: +1 stamina restored per successful attack (1s cd)
        if (CurioHelper.hasEquipped(player, ModItems.DRAKE_STONE_PEARL)) {
            // Drake's Stone Pearl and Matriarch Insignia use separate keys, so wearing both gives
            // 2 stamina per second.
            if (cd(player, "drake_stone_pearl", 20))
                EfAttributes.addStamina(player, 1.0f);
        }

        // Matriarch Insignia: +1 stamina per hit (1s cd)
        if (CurioHelper.hasEquipped(player, ModItems.MATRIARCH_INSIGNIA)) {
            if (cd(player, "matriarch_insignia", 20))
                EfAttributes.addStamina(player, 1.0f);
        }

    }

    // =========================================================================
    // CONSUMPTION HANDLER
    // =========================================================================

    /**
     * Runs on each CurioConsumptionEvent. Responds to Momentum Driver.
     */
    @SubscribeEvent
    public static void onConsumption(CurioConsumptionEvent event) {
        Player player = event.getPlayer();
        if (player.m_9236_().m_5776_()) return;

        // Momentum Driver: Speed I + stun immunity 8s on consumption (4s cd)
        if (CurioHelper.hasEquipped(player, ModItems.MOMENTUM_DRIVER)) {
            if (cd(player, "momentum_driver", MomentumDriverRing.CD)) {
                EffectHelper.applyVanilla(player, MobEffects.f_19596_, 0, 160);
                EpicFightIntegration.applyStunImmunity(player, 160);
            }
        }
    }

    // =========================================================================
    // SERVER TICK (Feedback Loop delayed Shockwave)
    // =========================================================================

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().m_5776_()) return;
        int ticks = player.getPersistentData().m_128451_("remnantcurios:feedback_loop_delay");
        // Zero or below means no Shockwave is pending.
        if (ticks <= 0) return;
        ticks--;
        // Starting from 10, the cast happens on the tenth END tick after the dodge.
        if (ticks <= 0) {
            // The key is removed before casting, so the Shockwave fires once per countdown.
            player.getPersistentData().m_128473_("remnantcurios:feedback_loop_delay");
            IronsSpellbooksIntegration.castSpell(player, "irons_spellbooks:shockwave", 3);
        } else {
            player.getPersistentData().m_128405_("remnantcurios:feedback_loop_delay", ticks);
        }
    }
}
