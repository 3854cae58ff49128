package com.rentanex.curiomod.integration;

import com.rentanex.curiomod.RemnantCuriosMod;

import java.lang.reflect.Method;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;

/**
 * Unified mana access across Iron's Spellbooks and BKs Weapon Arts.
 *
 * Uses BKs Weapon Arts' {@code ManaPools} reflectively when that mod is loaded, otherwise
 * falls back to the {@code IronsSpellbooksIntegration} calls when Iron's Spellbooks is loaded.
 */
public final class ManaBridge {

    private static final String ARTS_ID = "bks_weapon_arts";
    /**
     * Set before the lookup, so a failed lookup is never retried.
     */
    private static boolean resolved;
    private static Method artsMaxMana;
    private static Method artsRestore;

    private ManaBridge() {}

    private static void resolve() {
        if (resolved) return;
        resolved = true;
        // ManaPools is only touched when that mod is loaded.
        if (!ModList.get().isLoaded(ARTS_ID)) return;
        try {
            Class<?> pools = Class.forName("com.bk.arts.mana.ManaPools");
            artsMaxMana = pools.getMethod("maxMana", Player.class);
            artsRestore = pools.getMethod("restore",
                    ServerPlayer.class, float.class);
        } catch (Exception e) {
            // Both are cleared so a half-resolved pair is never used.
            artsMaxMana = null;
            artsRestore = null;
            RemnantCuriosMod.LOGGER.warn("[remnantcurios] weapon-arts mana bridge unavailable: {}", e.toString());
        }
    }

    /** True when the player has any magic-mana system we can feed (BkArts or Iron's). */
    public static boolean available() {
        resolve();
        // True whenever Iron's Spellbooks is loaded, even if its reflection failed. In that case
        // the Iron's calls return 0 or do nothing.
        return artsRestore != null || ModList.get().isLoaded("irons_spellbooks");
    }

    /** Maximum mana on the player's active system, or 0 when none is loaded. */
    public static float maxMana(Player player) {
        resolve();
        // Weapon Arts takes priority. If its invoke fails, the Iron's Spellbooks value is used
        // instead.
        if (artsMaxMana != null) {
            try {
                return (float) artsMaxMana.invoke(null, player);
            } catch (Exception ignored) { /* fall through */ }
        }
        if (ModList.get().isLoaded("irons_spellbooks")) {
            return IronsSpellbooksIntegration.getMaxMana(player);
        }
        return 0f;
    }

    /** Restore {@code amount} mana into the player's active system. No-op when none is loaded. */
    public static void restore(Player player, float amount) {
        // Non-positive amounts are ignored.
        if (amount <= 0f || player.m_9236_().m_5776_()) return;
        resolve();
        // Weapon Arts restore needs a ServerPlayer. Other players go to Iron's Spellbooks. After a
        // successful restore only one system receives the mana.
        if (artsRestore != null && player instanceof ServerPlayer sp) {
            try {
                artsRestore.invoke(null, sp, amount);
                return;
            } catch (Exception ignored) { /* fall through */ }
        }
        if (ModList.get().isLoaded("irons_spellbooks")) {
            IronsSpellbooksIntegration.addMana(player, amount);
        }
    }
}
