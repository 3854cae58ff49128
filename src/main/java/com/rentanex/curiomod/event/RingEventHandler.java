package com.rentanex.curiomod.event;

import com.rentanex.curiomod.item.curio.AnastasijasInspirationRing;
import com.rentanex.curiomod.item.curio.AssassinsSealRing;
import com.rentanex.curiomod.item.curio.BandBandRing;
import com.rentanex.curiomod.item.curio.BlackCatBandRing;
import com.rentanex.curiomod.item.curio.BlackoutRingRing;
import com.rentanex.curiomod.item.curio.BlessedRingRing;
import com.rentanex.curiomod.item.curio.BloodTingedRingRing;
import com.rentanex.curiomod.item.curio.ConstantVariableRingRing;
import com.rentanex.curiomod.item.curio.DefensiveLoopActionRing;
import com.rentanex.curiomod.item.curio.DyingEmberRing;
import com.rentanex.curiomod.item.curio.GuardianRingRing;
import com.rentanex.curiomod.item.curio.HardcoreMetalBandRing;
import com.rentanex.curiomod.item.curio.ImpactAugmentRing;
import com.rentanex.curiomod.item.curio.InfinityPocketRing;
import com.rentanex.curiomod.item.curio.LowYieldRecoveryRingRing;
import com.rentanex.curiomod.item.curio.PointFocusRingRing;
import com.rentanex.curiomod.item.curio.PropulsionLoopRing;
import com.rentanex.curiomod.item.curio.RingOfBonesRing;
import com.rentanex.curiomod.item.curio.RingOfGraceRing;
import com.rentanex.curiomod.item.curio.RingOfRetributionRing;
import com.rentanex.curiomod.item.curio.RustedHeirloomRing;
import com.rentanex.curiomod.item.curio.ToleranceBandRing;
import com.rentanex.curiomod.item.curio.TransientCordRing;
import com.rentanex.curiomod.item.curio.WiredInhibitorRing;
import com.rentanex.curiomod.registry.ModEffects;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.FlaskCharges;
import com.rentanex.curiomod.relic.FlaskData;
import com.rentanex.curiomod.relic.FlaskItem;
import com.rentanex.curiomod.relic.ReagentEffects;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.CooldownHelper;
import com.rentanex.curiomod.util.CurioHelper;
import com.rentanex.curiomod.util.EffectHelper;
import com.rentanex.curiomod.util.PercentHeal;
import com.rentanex.curiomod.util.ReviveSystem;
import com.rentanex.curiomod.util.ShieldSystem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Two handlers here both listen to LivingHurtEvent: one runs for the attacking player and one for
 * the player who is hurt. In a player-versus-player hit both can run on the same event.
 */
@Mod.EventBusSubscriber(modid = "remnantcurios", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RingEventHandler {

    /**
     * Every call site puts cd last in its && chain, so the cooldown key is only touched once the
     * item and any HP condition have already passed.
     */
    private static boolean cd(Player player, String key, int ticks) {
        return CooldownHelper.checkAndSet(player, key, ticks);
    }

    // -----------------------------------------------------------------------
    //  PLAYER ATTACKS A MOB
    // -----------------------------------------------------------------------
    @SubscribeEvent
    public static void onPlayerAttacksMob(LivingHurtEvent event) {
        // The target is not checked to be a mob, so attacking another player also triggers these
        // effects.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        LivingEntity target = event.getEntity();
        if (player.m_9236_().m_5776_()) return;

        // Wired Inhibitor -- weakness on the target, CD 6s
        if (CurioHelper.hasEquipped(player, ModItems.WIRED_INHIBITOR)
                && cd(player, "wired_inhibitor", WiredInhibitorRing.CD))
            EffectHelper.applyVanilla(target, MobEffects.f_19613_, 1, 30);

        // Blood-Tinged Ring -- heal 5% max HP on attack, CD 1s
        if (CurioHelper.hasEquipped(player, ModItems.BLOOD_TINGED_RING)
                && cd(player, "blood_tinged_ring", BloodTingedRingRing.CD))
            PercentHeal.add(player, 0.05f);

        // Constant Variable Ring -- Overpower stack, 3s, CD 0.5s
        if (CurioHelper.hasEquipped(player, ModItems.CONSTANT_VARIABLE_RING)
                && cd(player, "constant_variable_ring", ConstantVariableRingRing.CD))
            Stacks.add(player, StackType.OVERPOWER, "constant_variable_ring", 1, 60, 2);

        // Dying Ember -- Lifesteal stack, 3s, CD 1s
        if (CurioHelper.hasEquipped(player, ModItems.DYING_EMBER)
                && cd(player, "dying_ember", DyingEmberRing.CD))
            Stacks.add(player, StackType.LIFESTEAL, "dying_ember", 1, 60, 2);

        // Burden of the Divine -- Regeneration after hitting a Divine Marked enemy, 4s, CD 1s
        long markUntil = target.getPersistentData().m_128454_("remnantcurios:divine_mark");
        // The mark is read before this hit writes a new one, so the first hit on an unmarked
        // target never earns the reward. The reward is not gated on wearing the item; any
        // attacking player qualifies while the mark lasts.
        if (markUntil > 0 && player.m_9236_().m_46467_() < markUntil
                && cd(player, "divine_mark_reward", 20))
            EffectHelper.applyVanilla(player, MobEffects.f_19605_, 0, 80);

        // Burden of the Divine -- apply Divine Mark on player hit, 4s
        if (CurioHelper.hasEquipped(player, ModItems.BURDEN_OF_DIVINE))
            target.getPersistentData().m_128356_("remnantcurios:divine_mark",
                    player.m_9236_().m_46467_() + 80);

        // Assassin's Seal -- consume hidden, grant Precision stacks for 15s
        if (player.getPersistentData().m_128471_(AssassinsSealRing.KEY_HIDDEN)) {
            // The flag is removed before the stacks are granted, so one hidden state pays out only
            // once.
            player.getPersistentData().m_128473_(AssassinsSealRing.KEY_HIDDEN);
            player.m_21195_(MobEffects.f_19609_); // strip invisibility
            Stacks.add(player, StackType.PRECISION, AssassinsSealRing.SOURCE, 3, 300, 3);
        }
    }

    // -----------------------------------------------------------------------
    //  PLAYER TAKES DAMAGE
    // -----------------------------------------------------------------------
    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;
        // This is the health ratio read inside the hurt event. For example, 8 / 20 gives 0.4,
        // which passes the 0.5 and 0.65 checks below but not the 0.35 one.
        float hp = player.m_21223_() / player.m_21233_();

        // Impact Augment -- Overpower stack, 10s, CD 1s
        if (CurioHelper.hasEquipped(player, ModItems.IMPACT_AUGMENT)
                && cd(player, "impact_augment", ImpactAugmentRing.CD))
            Stacks.add(player, StackType.OVERPOWER, "impact_augment", 1, 200, 2);

        // Ring of Grace -- Regeneration on hit, 10s, CD 1s
        if (CurioHelper.hasEquipped(player, ModItems.RING_OF_GRACE)
                && cd(player, "ring_of_grace", RingOfGraceRing.CD))
            EffectHelper.applyVanilla(player, MobEffects.f_19605_, 0, 200);

        // Guardian Ring -- Bulwark stack +1, 10s, CD 1s
        if (CurioHelper.hasEquipped(player, ModItems.GUARDIAN_RING)
                && cd(player, "guardian_ring_hit", GuardianRingRing.CD))
            Stacks.add(player, StackType.BULWARK, "guardian_ring_hit", 1, 200, 1);

        // Hardcore Metal Band -- Bulwark stack, 10s, CD 1s
        if (CurioHelper.hasEquipped(player, ModItems.HARDCORE_METAL_BAND)
                && cd(player, "hardcore_metal_band", HardcoreMetalBandRing.CD))
            Stacks.add(player, StackType.BULWARK, "hardcore_metal_band", 1, 200, 2);

        // Ring of Retribution -- Brutality stack +2, 10s, CD 1s
        if (CurioHelper.hasEquipped(player, ModItems.RING_OF_RETRIBUTION)
                && cd(player, "ring_of_retribution", RingOfRetributionRing.CD))
            Stacks.add(player, StackType.BRUTALITY, "ring_of_retribution", 2, 200, 2);

        // Microcompressor -- Resistance 2, 2s, CD 4s
        if (CurioHelper.hasEquipped(player, ModItems.MICROCOMPRESSOR)
                && cd(player, "microcompressor", 80))
            EffectHelper.applyVanilla(player, MobEffects.f_19606_, 1, 40);

        // Disaster Converter -- shield 10HP at 50% HP, 3s (60t), CD 15s (300t)
        if (CurioHelper.hasEquipped(player, ModItems.DISASTER_CONVERTER)
                && hp <= 0.5f && cd(player, "disaster_converter", 300))
            ShieldSystem.add(player, "disaster_converter", 10, 60, 10);

        // Amber Moonstone -- Resistance 3 + Immunity Up 1 at <=50% HP, 3s (60t), CD 15s (300t)
        if (CurioHelper.hasEquipped(player, ModItems.AMBER_MOONSTONE)
                && hp <= 0.5f && cd(player, "amber_moonstone", 300)) {
            // The amplifier is one below the effect level: 2 means Resistance 3, and 60 ticks is
            // 3s.
            EffectHelper.applyVanilla(player, MobEffects.f_19606_, 2, 60);
            EffectHelper.applyVanilla(player, ModEffects.IMMUNITY.get(), 0, 60);
        }

        // Rusted Heirloom -- Bulwark T3 at <=65% HP, 10s (200t), CD 5s (100t)
        if (CurioHelper.hasEquipped(player, ModItems.RUSTED_HEIRLOOM)
                && hp <= 0.65f && cd(player, "rusted_heirloom", RustedHeirloomRing.CD))
            Stacks.add(player, StackType.BULWARK, "rusted_heirloom", 3, 200, 3);

        // Captain's Insignia -- drink flask when hurt at <35% HP, CD 60s (1200t)
        if (CurioHelper.hasEquipped(player, ModItems.CAPTAINS_INSIGNIA)
                && hp < 0.35f && cd(player, "captains_insignia", 1200)) {
            // The cd check runs before the charge check, and the reagent is applied only when a
            // charge is actually taken.
            if (FlaskCharges.consume(player, 1))
                ReagentEffects.apply(player, FlaskData.reagent(player));
        }

        // Reserve-Boosting Gem -- Regeneration 4 at <=50% HP, 3s (60t), CD 15s (300t)
        if (CurioHelper.hasEquipped(player, ModItems.RESERVE_BOOSTING_GEM)
                && hp <= 0.5f && cd(player, "reserve_boosting_gem", 300))
            EffectHelper.applyVanilla(player, MobEffects.f_19605_, 3, 60);
    }

    // -----------------------------------------------------------------------
    //  PLAYER CRITICALLY HITS (CriticalHitEvent)
    // -----------------------------------------------------------------------
    @SubscribeEvent
    public static void onCriticalHit(CriticalHitEvent event) {
        Player player = event.getAttacker();
        if (player.m_9236_().m_5776_()) return;

        // Point-Focus Ring -- Overpower stack, 3s, CD 1s
        if (CurioHelper.hasEquipped(player, ModItems.POINT_FOCUS_RING)
                && cd(player, "point_focus_ring", PointFocusRingRing.CD))
            Stacks.add(player, StackType.OVERPOWER, "point_focus_ring", 1, 60, 3);
    }

    // -----------------------------------------------------------------------
    //  CURIO CONSUMED
    // -----------------------------------------------------------------------
    @SubscribeEvent
    public static void onConsumption(CurioConsumptionEvent event) {
        Player player = event.getPlayer();
        if (player.m_9236_().m_5776_()) return;

        // Transient Cord -- Precision+Brutality stacks, 16s, CD 8s
        if (CurioHelper.hasEquipped(player, ModItems.TRANSIENT_CORD)
                && cd(player, "transient_cord", TransientCordRing.CD)) {
            Stacks.add(player, StackType.PRECISION, "transient_cord", 1, 320, 1);
            Stacks.add(player, StackType.BRUTALITY, "transient_cord", 1, 320, 1);
        }

        // Ring of Bones -- Overpower stack, 16s, CD 8s
        if (CurioHelper.hasEquipped(player, ModItems.RING_OF_BONES)
                && cd(player, "ring_of_bones", RingOfBonesRing.CD))
            Stacks.add(player, StackType.OVERPOWER, "ring_of_bones", 2, RingOfBonesRing.DURATION, 2);

        // Blessed Ring -- Bulwark stack, 16s, CD 8s
        if (CurioHelper.hasEquipped(player, ModItems.BLESSED_RING)
                && cd(player, "blessed_ring", BlessedRingRing.CD))
            Stacks.add(player, StackType.BULWARK, "blessed_ring", 2, 320, 2);

        // Anastasija's Inspiration -- Haste 3 + Speed 3, 4s, CD 8s
        if (CurioHelper.hasEquipped(player, ModItems.ANASTASIJAS_INSPIRATION)
                && cd(player, "anastasijas_inspiration", AnastasijasInspirationRing.CD)) {
            EffectHelper.applyVanilla(player, MobEffects.f_19598_, 2, 80); // Haste 3
            EffectHelper.applyVanilla(player, MobEffects.f_19596_, 2, 80); // Speed 3
        }

        // Celerity Stone -- Overpower stack, 16s, CD 6s
        if (CurioHelper.hasEquipped(player, ModItems.CELERITY_STONE)
                && cd(player, "celerity_stone", 120))
            Stacks.add(player, StackType.OVERPOWER, "celerity_stone", 1, 320, 1);

        // Feastmaster's Signet -- reduces all active cooldowns by 15s (300 ticks), CD 15s (300 ticks)
        if (CurioHelper.hasEquipped(player, ModItems.FEASTMASTERS_SIGNET)
                && cd(player, "feastmasters_signet", 300))
            CooldownHelper.reduceAllExcept(player, "feastmasters_signet", 300);
    }

    // -----------------------------------------------------------------------
    //  PLAYER PULLS BACK BOW / CROSSBOW (on-draw effects)
    // -----------------------------------------------------------------------
    // HIGH reads the draw before ModEventHandler's draw speed changes this tick's duration.
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onBowTick(LivingEntityUseItemEvent.Tick event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;
        ItemStack item = event.getItem();
        boolean isBow = item.m_41720_() instanceof BowItem;
        boolean isCrossbow = item.m_41720_() instanceof CrossbowItem;
        if (!isBow && !isCrossbow) return;

        // This is the full use time minus the remaining time. For example, full 100 with 80
        // remaining gives elapsed 20. It is 0 only on the tick where nothing has been used yet.
        int elapsed = item.m_41720_().m_8105_(item) - event.getDuration();

        if (isBow) {
            // Infinity Pocket -- Quickhand stacks when the bow draw starts, CD 12s
            if (elapsed == 0
                    && CurioHelper.hasEquipped(player, ModItems.INFINITY_POCKET)
                    && cd(player, "infinity_pocket", InfinityPocketRing.CD))
                Stacks.add(player, StackType.QUICKHAND, "infinity_pocket", 3, 80, 3);

            // Tolerance Band -- Overpower stacks after 20t draw, 0.5s, CD 1s
            if (CurioHelper.hasEquipped(player, ModItems.TOLERANCE_BAND)
                    && elapsed >= 20 && cd(player, "tolerance_band", ToleranceBandRing.CD))
                Stacks.add(player, StackType.OVERPOWER, "tolerance_band", 3, ToleranceBandRing.DURATION, 3);

            // Defensive Loop -- Bulwark stacks, 3s, CD 1s
            if (CurioHelper.hasEquipped(player, ModItems.DEFENSIVE_LOOP_ACTION)
                    && cd(player, "defensive_loop_action", DefensiveLoopActionRing.CD))
                Stacks.add(player, StackType.BULWARK, "defensive_loop_action", 2, 60, 2);
        }

        // Infinity Pocket -- the same Quickhand stacks once a crossbow is fully drawn. It shares
        // the "infinity_pocket" key with the bow-draw proc, so one 240-tick cooldown covers both.
        if (isCrossbow && elapsed >= CrossbowItem.m_40939_(item)
                && CurioHelper.hasEquipped(player, ModItems.INFINITY_POCKET)
                && cd(player, "infinity_pocket", InfinityPocketRing.CD))
            Stacks.add(player, StackType.QUICKHAND, "infinity_pocket", 3, 80, 3);

        // Blackout Ring -- Quickhand stack, 3s, CD 1s
        if (CurioHelper.hasEquipped(player, ModItems.BLACKOUT_RING)
                && cd(player, "blackout_ring", BlackoutRingRing.CD))
            Stacks.add(player, StackType.QUICKHAND, "blackout_ring", 1, 60, 3);
    }

    // -----------------------------------------------------------------------
    //  ITEM USE STARTS -- Celerity Stone (Flask drank faster)
    // -----------------------------------------------------------------------
    @SubscribeEvent
    public static void onItemUseStart(LivingEntityUseItemEvent.Start event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;
        ItemStack item = event.getItem();
        if (!(item.m_41720_() instanceof FlaskItem)) return;

        boolean fast = FlaskData.reagent(player).fastDrink
                || CurioHelper.hasEquipped(player, ModItems.CELERITY_STONE);
        // The duration is set to a fixed 16 ticks (0.8s), not reduced by a fraction. Either source
        // alone is enough, and both together give the same 16.
        if (fast) event.setDuration(FlaskItem.DRINK_TICKS_FAST);
    }

    // -----------------------------------------------------------------------
    //  LIVING DEATH -- Band of Band + Metal Driver + Propulsion Loop + Compulsion Loop
    //  + Black Cat Band (if Band of Band did not revive)
    // -----------------------------------------------------------------------
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Band of Band -- player dies
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            // Band of Band is tried first. Black Cat Band is only tried when Band of Band is not
            // equipped or its tryConsume returns false, so at most one revive happens per death.
            if (CurioHelper.hasEquipped(player, ModItems.BAND_BAND)
                    && ReviveSystem.tryConsume(player, BandBandRing.CD)) {
                // Cancelling the death comes before the revive and the penalty tag.
                event.setCanceled(true);
                ReviveSystem.revive(player);
                // Healing blocked for 12s (240t) -- record expiry tick
                player.getPersistentData().m_128356_("remnantcurios:band_penalty_until",
                        player.m_9236_().m_46467_() + 240);
            } else if (CurioHelper.hasEquipped(player, ModItems.BLACK_CAT_BAND)
                    && ReviveSystem.tryConsume(player, BlackCatBandRing.CD)) {
                event.setCanceled(true);
                ReviveSystem.revive(player);
                EffectHelper.applyVanilla(player, MobEffects.f_19606_, 3, 20); // Resistance 4, 1s
            }
        }

        // Mob killed by a player
        if (!(event.getEntity() instanceof Player)
                && event.getSource().m_7639_() instanceof Player killer
                && !killer.m_9236_().m_5776_()) {
            // Metal Driver -- Quickhand stack, 10s, CD 0.5s
            if (CurioHelper.hasEquipped(killer, ModItems.METAL_DRIVER)
                    && cd(killer, "metal_driver", 10))
                Stacks.add(killer, StackType.QUICKHAND, "metal_driver", 1, 200, 4);

            // Propulsion Loop -- Overpower stack, CD 1s; Haste 2 at 2 stacks, CD 10s
            if (CurioHelper.hasEquipped(killer, ModItems.PROPULSION_LOOP)
                    && cd(killer, "propulsion_loop_kill", PropulsionLoopRing.CD_KILL)) {
                Stacks.add(killer, StackType.OVERPOWER, "propulsion_loop", 1, 200, 2);
                // The kill's own stack is added first, so it counts toward the threshold of 2.
                // Haste uses a separate 200-tick key from the per-kill one.
                if (Stacks.fromSource(killer, StackType.OVERPOWER, "propulsion_loop") >= 2
                        && cd(killer, "propulsion_loop_max", PropulsionLoopRing.CD_MAX))
                    EffectHelper.applyVanilla(killer, MobEffects.f_19598_, 1, 100); // Haste 2
            }

            // Low Yield Recovery -- Regen 3 on kill, 5s, CD 1s
            if (CurioHelper.hasEquipped(killer, ModItems.LOW_YIELD_RECOVERY_RING)
                    && cd(killer, "low_yield_recovery", LowYieldRecoveryRingRing.CD))
                EffectHelper.applyVanilla(killer, MobEffects.f_19605_, 2, 100);

            // Compulsion Loop -- Quickhand stack on kill, CD 1s
            // Each kill refreshes a 10s timer
            if (CurioHelper.hasEquipped(killer, ModItems.COMPULSION_LOOP)
                    && cd(killer, "compulsion_loop", 20)) {
                // Track consecutive kills via NBT, capped at 3
                CompoundTag data = killer.getPersistentData();
                // Each qualifying kill adds 1, capped at 3: 2 becomes 3, and 3 stays 3. Every such
                // kill also resets the timer to 200.
                int stacks = Math.min(3, data.m_128451_("remnantcurios:compulsion_stacks") + 1);
                data.m_128405_("remnantcurios:compulsion_stacks", stacks);
                data.m_128405_("remnantcurios:compulsion_timer", 200);
                Stacks.add(killer, StackType.QUICKHAND, "compulsion_loop", 1, 200, 3);
            }
        }
    }

    // -----------------------------------------------------------------------
    //  MOB DROPS XP ORB -- DRAN Scavenger Sigil Precision proc
    // -----------------------------------------------------------------------
    @SubscribeEvent
    public static void onXpDrop(LivingExperienceDropEvent event) {
        Player killer = event.getAttackingPlayer();
        // There may be no attacking player when XP drops, so null is rejected before anything
        // else.
        if (killer == null || killer.m_9236_().m_5776_()) return;
        // Scavenger Sigil -- Precision stack, 30s, CD 1s
        if (CurioHelper.hasEquipped(killer, ModItems.DRAN_SCAVENGER_SIGIL)
                && cd(killer, "dran_scavenger_sigil", 20))
            Stacks.add(killer, StackType.PRECISION, "dran_scavenger_sigil", 1, 600, 2);
    }

    // -----------------------------------------------------------------------
    //  HEALING EVENT -- Band of Band penalty + Restricting Cord + Low Yield + Burden of Audacious
    // -----------------------------------------------------------------------
    @SubscribeEvent
    public static void onHeal(LivingHealEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        // Band of Band penalty
        long bbPenalty = player.getPersistentData().m_128454_("remnantcurios:band_penalty_until");
        // A value of 0 or less means no penalty is recorded.
        if (bbPenalty > 0) {
            if (player.m_9236_().m_46467_() < bbPenalty) {
                // Still under penalty window: cancel all healing
                event.setCanceled(true);
                // Returning here means the multipliers below never run on a cancelled heal.
                return;
            } else {
                // Penalty expired -- remove tag
                player.getPersistentData().m_128473_("remnantcurios:band_penalty_until");
            }
        }

        // Health is read before the heal is applied. At exactly full (1.0) Restricting Cord does
        // not apply.
        float hp = player.m_21223_() / player.m_21233_();

        // Restricting Cord -- healing reduced 80% above 50% HP (below full)
        if (CurioHelper.hasEquipped(player, ModItems.RESTRICTING_CORD) && hp > 0.5f && hp < 1f)
            event.setAmount(event.getAmount() * 0.2f);

        // Low Yield Recovery Ring -- all healing 65% of normal
        if (CurioHelper.hasEquipped(player, ModItems.LOW_YIELD_RECOVERY_RING))
            event.setAmount(event.getAmount() * 0.65f);

        // Burden of Audacious Concoction -- all healing 65% of normal
        if (CurioHelper.hasEquipped(player, ModItems.BURDEN_OF_AUDACIOUS))
            event.setAmount(event.getAmount() * 0.65f);
    }
}
