// Stand-in for the weapon-arts mod (mod id "bks_weapon_arts"), not the real mod: performing a weapon art.
package standin.weaponarts;

import com.bk.arts.mana.ManaPools;

import net.minecraft.server.level.ServerPlayer;

public final class WeaponArts {
    /** Persistent-data key holding the game time of the player's last weapon art. */
    public static final String SKILL_TICK = "bks_weapon_arts:skill_tick";

    private WeaponArts() {}

    /** The player performs a weapon art costing that much mana: refused (false) without the mana; else the time is stamped. */
    public static boolean perform(ServerPlayer player, float manaCost) {
        if (!ManaPools.spend(player, manaCost)) return false;
        player.getPersistentData().m_128356_(SKILL_TICK, player.m_9236_().m_46467_());
        return true;
    }
}
