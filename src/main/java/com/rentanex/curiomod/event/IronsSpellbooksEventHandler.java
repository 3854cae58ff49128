package com.rentanex.curiomod.event;

import com.rentanex.curiomod.integration.IronsSpellbooksIntegration;
import com.rentanex.curiomod.item.curio.ExcessCoilRing;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.CooldownHelper;
import com.rentanex.curiomod.util.CurioHelper;
import com.rentanex.curiomod.util.EffectHelper;
import com.rentanex.curiomod.util.ShieldSystem;

import java.util.Set;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Handles Iron's Spellbooks gameplay interactions. Most effects are gated
 * behind a timed internal cooldown.
 *
 * <p>{@code CurioConsumptionEvent} and {@code CriticalHitEvent} are fired by
 * {@link ModEventHandler} — this class subscribes to them like any other
 * event.
 */
public class IronsSpellbooksEventHandler {

    /**
     * Passed as the school filter to reduceCooldowns. The all-cooldown calls below pass null
     * instead.
     */
    private static final Set<String> FIRE_AND_ICE = Set.of("fire", "ice");

    /**
     * Every caller puts cd last in its && chain, so it is reached only when the curio is equipped
     * and any chance roll has passed. Each curio passes its own key. Faelin's and Faerin's Signet
     * are separate items with separate keys.
     */
    private static boolean cd(Player player, String key, int ticks) {
        return CooldownHelper.checkAndSet(player, key, ticks);
    }

    // ===== Spell Cast =====

    @SubscribeEvent
    public static void onSpellCast(SpellCastEvent event) {
        Player player = event.getPlayer();
        if (player.m_9236_().m_5776_()) return;

        // Mana spent is measured against the pre-cast mana snapshot stored in the
        // player's persistent data. A missing key reads as 0, so nothing is spent.
        float preCastMana = player.getPersistentData().m_128457_("remnantcurios:pre_cast_mana");
        // Clamped at zero so mana gained since the snapshot never counts as spent. Example: a
        // snapshot of 100 and a current 70 give 30 spent.
        float manaSpent = Math.max(0f, preCastMana - IronsSpellbooksIntegration.getMana(player));

        // Stone of Revelation: drains a further 10% of the mana spent.
        if (manaSpent > 0 && CurioHelper.hasEquipped(player, ModItems.STONE_OF_REVELATION)) {
            // Both curios scale the same manaSpent, taken before either call, so the drain does
            // not shrink the refund. With 30 spent, Stone removes 3 and Burden returns 10.5. With
            // both equipped the net change is +7.5.
            IronsSpellbooksIntegration.addMana(player, -(manaSpent * 0.10f));
        }

        // Burden of Warlock: refunds 35% of the mana spent.
        if (manaSpent > 0 && CurioHelper.hasEquipped(player, ModItems.BURDEN_OF_WARLOCK)) {
            IronsSpellbooksIntegration.addMana(player, manaSpent * 0.35f);
        }

        // Combat Shield Generator: 1 shield stack on cast (3s, 20s cooldown).
        if (CurioHelper.hasEquipped(player, ModItems.COMBAT_SHIELD_GENERATOR)
                && cd(player, "combat_shield_generator", 20 * 20)) {
            ShieldSystem.add(player, "combat_shield_generator", 1, 3 * 20, 4);
        }

        // Encrypted Ring: short vanilla effect on cast (2s)
        if (CurioHelper.hasEquipped(player, ModItems.ENCRYPTED_RING)
                && cd(player, "encrypted_ring", 20)) {
            EffectHelper.applyVanilla(player, MobEffects.f_19605_, 0, 40);
        }
    }

    // ===== Player Attack =====

    @SubscribeEvent
    public static void onPlayerAttack(LivingHurtEvent event) {
        // Runs on every hit a player deals, crit or not. The 20-tick cd caps the Signet at one
        // reduction per 20 ticks.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        // Faelin's Signet: reduce Fire and Ice cooldowns by 2.5%
        if (CurioHelper.hasEquipped(player, ModItems.FAELINS_SIGNET)
                && cd(player, "faelins_signet", 20)) {
            IronsSpellbooksIntegration.reduceCooldowns(player, 0.025f, FIRE_AND_ICE);
        }
    }

    // ===== Critical Hit =====

    @SubscribeEvent
    public static void onCriticalHit(CriticalHitEvent event) {
        // This CriticalHitEvent is the one ModEventHandler posts for its own crit rolls and for
        // crits rolled by an external crit mod. It is not Forge's event of the same name.
        Player player = event.getAttacker();
        if (player.m_9236_().m_5776_()) return;

        // Faerin's Signet: reduce Fire and Ice cooldowns by 10%
        if (CurioHelper.hasEquipped(player, ModItems.FAERINS_SIGNET)
                && cd(player, "faerins_signet", 20)) {
            IronsSpellbooksIntegration.reduceCooldowns(player, 0.10f, FIRE_AND_ICE);
        }

        // Demolition Coil: 20% chance to cast Fireball (8s cooldown) on crit
        if (CurioHelper.hasEquipped(player, ModItems.DEMOLITION_COIL)
                && player.m_217043_().m_188501_() < 0.20f
                && cd(player, "demolition_coil", 8 * 20)) {
            // The 20% roll comes before cd in the && chain, so a failed roll never reaches the
            // cooldown key.
            IronsSpellbooksIntegration.castSpell(player, "irons_spellbooks:fireball", 1);
        }

        // Devoured Loop: 10% chance to reduce ALL cooldowns by 35% (30s / 600t cd)
        if (CurioHelper.hasEquipped(player, ModItems.DEVOURED_LOOP)
                && player.m_217043_().m_188501_() < 0.10f
                && cd(player, "devoured_loop", 30 * 20)) {
            IronsSpellbooksIntegration.reduceCooldowns(player, 0.35f, null);
        }
    }

    // ===== Item Consumption =====

    @SubscribeEvent
    public static void onConsumption(CurioConsumptionEvent event) {
        Player player = event.getPlayer();
        if (player.m_9236_().m_5776_()) return;

        // Burden of Rebel: 20% flat cooldown reduction on consumption, 8s cd
        if (CurioHelper.hasEquipped(player, ModItems.BURDEN_OF_REBEL)
                && cd(player, "burden_of_rebel", 8 * 20)) {
            IronsSpellbooksIntegration.reduceCooldowns(player, 0.20f, null);
        }
    }

    // ===== Finished item use =====

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        // Any finished use counts here, not only food or potions. ModEventHandler.onItemUsed
        // handles the same event separately and posts CurioConsumptionEvent only for those.
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        // Detonating Cord: casts Fireball after finishing an item use (8s cooldown)
        if (CurioHelper.hasEquipped(player, ModItems.DETONATING_CORD)
                && cd(player, "detonating_cord", 8 * 20)) {
            IronsSpellbooksIntegration.castSpell(player, "irons_spellbooks:fireball", 1);
        }

        // Security Half Measure: casts Fortify and applies a Vulnerable stack
        // to the player (4s). 8s cooldown.
        if (CurioHelper.hasEquipped(player, ModItems.SECURITY_HALF_MEASURE)
                && cd(player, "security_half_measure", 8 * 20)) {
            IronsSpellbooksIntegration.castSpell(player, "irons_spellbooks:fortify", 1);
            // This Vulnerable stack sits on the player, so ModEventHandler.onLivingHurt raises
            // damage the player takes while it lasts.
            Stacks.add(player, StackType.VULNERABLE, "security_half_measure",
                    1, 4 * 20, 1);
        }
    }

    // ===== Excess Coil =====

    public static int excessCoilLevels(Player player) {
        return ExcessCoilRing.activeLevels(player);
    }

    // ===== Kills =====

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Kills of players are excluded, so only non-player deaths credited to a player count.
        if (event.getEntity() instanceof Player) return;
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;
        // Black Pawn Stamp: reduce all cooldowns by 25% on kill
        if (CurioHelper.hasEquipped(player, ModItems.BLACK_PAWN_STAMP)) {
            // No cooldown here, so every qualifying kill reduces cooldowns again.
            IronsSpellbooksIntegration.reduceCooldowns(player, 0.25f, null);
        }
    }
}
