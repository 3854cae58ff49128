package com.rentanex.curiomod.event;

import com.rentanex.curiomod.integration.SignalKeys;
import com.rentanex.curiomod.item.curio.talisman.ConcealingVeilRing;
import com.rentanex.curiomod.item.curio.talisman.CrepussVialRing;
import com.rentanex.curiomod.item.curio.talisman.DaggerTalismanRing;
import com.rentanex.curiomod.item.curio.talisman.ImmunizingHornCharmRing;
import com.rentanex.curiomod.item.curio.talisman.ShardOfAlexanderRing;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.util.CurioHelper;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Publishes Signal Bus values for items whose effect is a continuous
 * multiplier on another mod's mechanic, and applies the Shard of Alexander damage boost
 * during weapon skills via LivingHurtEvent.
 *
 * Pushed values (see {@link SignalKeys}):
 *   - dagger_talisman         -> epicfight_poise:execution_damage_mult
 *   - immunizing_horn_charm   -> er_animations:status_resistance
 *   - concealing_veil         -> bkoverhaul:stealth_gain_mult / :stealth_drain_mult
 *   - crepuss_vial            -> bkoverhaul:stealth_aura_mult / :stealth_look_mult
 *
 * Pushed on login / respawn / dimension change, and refreshed every 20 ticks.
 */
public final class SignalHandler {

    /** Refresh interval in ticks. */
    private static final int INTERVAL = 20;

    /**
     * Holds only static handlers and is never instantiated.
     */
    private SignalHandler() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase passes, so refresh runs at most once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().m_5776_()) return;
        // Only one tick in twenty passes this check. The login, respawn and dimension handlers
        // push values at once instead of waiting up to 19 ticks.
        if (player.f_19797_ % INTERVAL != 0) return;
        refresh(player);
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        refresh(event.getEntity());
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        refresh(event.getEntity());
    }

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        refresh(event.getEntity());
    }

    /**
     * Every key is refreshed whether or not the item is worn. The unequipped branch passes 1.0 or 0,
     * which removes the key, so removing an item clears its value at the next refresh.
     */
    private static void refresh(Player player) {
        // Dagger Talisman — +30% execution damage.
        SignalKeys.setFactor(player, SignalKeys.EXECUTION_DAMAGE_MULT,
                CurioHelper.hasEquipped(player, ModItems.DAGGER_TALISMAN) ? DaggerTalismanRing.EXECUTION_MULTIPLIER : 1.0f,
                1.0f);

        // Immunizing Horn Charm — flat 10-point status resistance.
        SignalKeys.setAmount(player, SignalKeys.STATUS_RESISTANCE,
                CurioHelper.hasEquipped(player, ModItems.IMMUNIZING_HORN_CHARM) ? ImmunizingHornCharmRing.RESISTANCE : 0);

        // Concealing Veil — +50% stealth gain, -25% drain.
        boolean veil = CurioHelper.hasEquipped(player, ModItems.CONCEALING_VEIL);
        // Both veil factors share one equip check, so they always switch together.
        SignalKeys.setFactor(player, SignalKeys.STEALTH_GAIN_MULT, veil ? ConcealingVeilRing.GAIN_MULTIPLIER : 1.0f, 1.0f);
        SignalKeys.setFactor(player, SignalKeys.STEALTH_DRAIN_MULT, veil ? ConcealingVeilRing.DRAIN_MULTIPLIER : 1.0f, 1.0f);

        // Crepuss' Vial — -30% aura, -25% look.
        boolean vial = CurioHelper.hasEquipped(player, ModItems.CREPUSS_VIAL);
        SignalKeys.setFactor(player, SignalKeys.STEALTH_AURA_MULT, vial ? CrepussVialRing.AURA_MULTIPLIER : 1.0f, 1.0f);
        SignalKeys.setFactor(player, SignalKeys.STEALTH_LOOK_MULT, vial ? CrepussVialRing.LOOK_MULTIPLIER : 1.0f, 1.0f);
    }

    /**
     * Shard of Alexander: +15% outgoing damage while the attacker is
     * performing a weapon skill.
     */
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void onWeaponSkillHit(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;
        if (!CurioHelper.hasEquipped(player, ModItems.SHARD_OF_ALEXANDER)) return;
        if (!SignalKeys.duringWeaponSkill(player)) return;
        // This multiplies the amount as it stands when this handler runs. For example, 10 becomes
        // 11.5.
        event.setAmount(event.getAmount() * ShardOfAlexanderRing.SKILL_MULTIPLIER);
    }
}
