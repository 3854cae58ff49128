package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/**
 * Strand of Sinew (Red, Ring).
 * - healthy (>50%) +OVERPOWER +2
 * - at or below 50% +BULWARK +2
 * Stacks derive from current conditions.
 */
public class StrandOfSinewRing extends BaseCurioRing {
    public StrandOfSinewRing() { super(ModRarity.RED); }

    @Override
    public int passiveStacks(Player player, StackType t) {
        // Only strictly above half counts as healthy, so exactly 10/20 HP already yields BULWARK
        // instead of OVERPOWER.
        boolean healthy = player.m_21223_() > player.m_21233_() * 0.5f;
        if (healthy   && t == StackType.OVERPOWER) return 2;
        if (!healthy  && t == StackType.BULWARK)   return 2;
        return 0;
    }
}
