package com.rentanex.curiomod.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * Persistent-NBT-backed cooldowns.
 *
 * Storage key:  player.getPersistentData().getCompound("remnantcurios_cooldowns")
 *   { "<source>": 200, ... }   // ticks remaining
 *
 * Keys are prefixed with "remnantcurios:" so they don't collide with other data.
 */
public final class CooldownHelper {

    private static final String PREFIX = "remnantcurios:";

    private CooldownHelper() {}

    private static String key(String name) {
        // Prefixing is idempotent, so "x" and "remnantcurios:x" name the same entry.
        return name.startsWith(PREFIX) ? name : PREFIX + name;
    }

    /**
     * If not on cooldown, set it for `ticks` and return true (the caller may proceed).
     * If still on cooldown, return false (the caller should bail and waste nothing).
     */
    public static boolean checkAndSet(Player player, String name, int ticks) {
        CompoundTag root = player.getPersistentData().m_128469_("remnantcurios_cooldowns");
        String k = key(name);
        // A missing entry reads as 0, so a name that was never set is not on cooldown.
        if (root.m_128451_(k) > 0) return false;
        // A ticks value of 0 or less stores a cooldown that does not block the next call.
        root.m_128405_(k, ticks);
        player.getPersistentData().m_128365_("remnantcurios_cooldowns", root);
        return true;
    }

    public static int get(Player player, String name) {
        return player.getPersistentData().m_128469_("remnantcurios_cooldowns").m_128451_(key(name));
    }

    public static void set(Player player, String name, int ticks) {
        CompoundTag root = player.getPersistentData().m_128469_("remnantcurios_cooldowns");
        root.m_128405_(key(name), ticks);
        player.getPersistentData().m_128365_("remnantcurios_cooldowns", root);
    }

    /**
     * Shorten every cooldown on this player except {@code exceptName} by {@code ticks}
     * (expired entries dropped).
     */
    public static void reduceAllExcept(Player player, String exceptName, int ticks) {
        CompoundTag root = player.getPersistentData().m_128469_("remnantcurios_cooldowns");
        // The exception is compared after prefixing, so either form of the name matches.
        String skip = key(exceptName);
        List<String> expired = new ArrayList<>();
        for (String k : root.m_128431_()) {
            if (k.equals(skip)) continue;
            int left = root.m_128451_(k) - ticks;
            if (left > 0) root.m_128405_(k, left);
            else expired.add(k);
        }
        // Removal waits until the loop ends, because the key set is still being iterated.
        expired.forEach(root::m_128473_);
        player.getPersistentData().m_128365_("remnantcurios_cooldowns", root);
    }

    public static void tickAll(Player player) {
        CompoundTag root = player.getPersistentData().m_128469_("remnantcurios_cooldowns");
        if (root.m_128456_()) return;
        List<String> expired = new ArrayList<>();
        for (String k : root.m_128431_()) {
            // A cooldown of 200 is removed on the 200th call, so values mean ticks only if this
            // runs once per tick.
            int left = root.m_128451_(k) - 1;
            if (left > 0) root.m_128405_(k, left);
            else expired.add(k);
        }
        expired.forEach(root::m_128473_);
        // Dropping the emptied compound keeps no empty entry in the persistent data.
        if (root.m_128456_()) player.getPersistentData().m_128473_("remnantcurios_cooldowns");
        else                  player.getPersistentData().m_128365_("remnantcurios_cooldowns", root);
    }
}
