package com.rentanex.curiomod.util;

import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import net.minecraft.world.entity.player.Player;

public final class ShieldSystem {

    /** The capacity seen on the last tick. */
    private static final String KEY_CAPACITY = "remnantcurios:shield_capacity";

    private ShieldSystem() {}

    public static float capacity(Player player) {
        int stacks = Stacks.total(player, StackType.SHIELD);
        if (stacks <= 0) return 0F;

        // With perStack 0.05 and m_21233_() 20, three stacks give a capacity of 3.
        return (float) (stacks * StackType.SHIELD.perStack
                * player.m_21233_());
    }

    public static void add(Player player, String source, int n, int durationTicks, int max) {
        if (player.m_9236_().m_5776_()) return;

        int before = Stacks.fromSource(player, StackType.SHIELD, source);
        Stacks.add(player, StackType.SHIELD, source, n, durationTicks, max);
        int after = Stacks.fromSource(player, StackType.SHIELD, source);
        // stacks refreshed at the cap still restore their share of absorption
        int restored = Math.max(after - before,
                Math.min(n, after));
        float gain = (float) (restored * StackType.SHIELD.perStack
                * player.m_21233_());
        float cap  = capacity(player);

        // Gain never pushes m_6103_() past the stack-based capacity.
        player.m_7911_(Math.min(cap, player.m_6103_() + gain));
    }

    /**
     * This only lowers m_6103_() by the capacity lost as stacks drop; it never raises it, and
     * absorption from other sources stays.
     */
    public static void tick(Player player) {
        if (player.m_9236_().m_5776_()) return;

        float cap = capacity(player);
        float lost = player.getPersistentData().m_128457_(KEY_CAPACITY) - cap;
        player.getPersistentData().m_128350_(KEY_CAPACITY, cap);
        if (lost > 0F) player.m_7911_(player.m_6103_() - lost);
    }

    public static void clear(Player player) {
        Stacks.clearType(player, StackType.SHIELD);
        player.m_7911_(0F);
    }
}
