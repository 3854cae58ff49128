// Stand-in for the weapon-arts mod (mod id "bks_weapon_arts"), not the real mod: each player's mana pool.
package com.bk.arts.mana;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class ManaPools {
    /** Size of a player's pool. */
    public static final float MAX_MANA = 100.0F;
    /** Mana in each player's pool; a player not yet listed has a full pool. */
    private static final Map<Player, Float> MANA = new WeakHashMap<>();

    private ManaPools() {}

    public static float maxMana(Player player) { return MAX_MANA; }

    public static synchronized float mana(Player player) { return MANA.getOrDefault(player, maxMana(player)); }

    /** Adds mana, up to the maximum. */
    public static synchronized void restore(ServerPlayer player, float amount) {
        MANA.put(player, Math.min(maxMana(player), mana(player) + amount));
    }

    /** Takes mana if the pool holds enough; false (nothing taken) otherwise. */
    public static synchronized boolean spend(ServerPlayer player, float amount) {
        float mana = mana(player);
        if (mana < amount) return false;
        MANA.put(player, mana - amount);
        return true;
    }
}
