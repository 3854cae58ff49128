/*
 * Declares one passive bulwark stack for the wearer. Every INTERVAL ticks it reads the player's
 * total bulwark stacks from Stacks, turns that count into a heal fraction and passes it to
 * PercentHeal. The total includes this ring's own stack.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.PercentHeal;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Kolket Eyelet — Grants 1 bulwark stack.
 * Every 200 ticks, heals 1% for each bulwark stack (up to 25% per trigger).
 */
public class KolketEyeletRing extends BaseCurioRing {
    private static final int INTERVAL = 200; // 10 sec
    public KolketEyeletRing() { super(ModRarity.RED); }

    @Override public int passiveStacks(Player player, StackType type) { return type == StackType.BULWARK   ? 1 : 0; }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        // Fires only when f_19797_ is an exact multiple of 200, for example at 400 but not at 401.
        if (player.f_19797_ % INTERVAL != 0) return;
        int bw = Stacks.total(player, StackType.BULWARK);
        if (bw <= 0) return;
        // Heals one percent per stack, capped at 0.25: 10 stacks give 0.10, and 30 stacks give
        // 0.25.
        PercentHeal.add(player,Math.min(0.25f, bw * 0.01f));
    }
}
