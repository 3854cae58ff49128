package com.rentanex.curiomod.util;

import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import net.minecraft.world.entity.player.Player;

public final class ShieldSystem {

    private ShieldSystem() {}

    public static float capacity(Player player) {
        int stacks = Stacks.total(player, StackType.SHIELD);
        if (stacks <= 0) return 0F;

        // With perStack 0.1 and m_21233_() 20, three stacks give a capacity of 6.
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
     * This only lowers m_6103_() to capacity as stacks drop; it never raises it.
     */
    public static void tick(Player player) {
        if (player.m_9236_().m_5776_()) return;

        float cap = capacity(player);
        if (player.m_6103_() > cap) player.m_7911_(cap);
    }

    public static void clear(Player player) {
        Stacks.clearType(player, StackType.SHIELD);
        player.m_7911_(0F);
    }
}
