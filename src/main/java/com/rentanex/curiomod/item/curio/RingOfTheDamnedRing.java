package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/**
 * Ring of the Damned (Purple, Ring).
 * - PRECISION and BRUTALITY each gain +1 per 25% missing HP, max +3.
 *   At full HP: 0. At 75%: 1. At 50%: 2. At <=25%: 3.
 */
public class RingOfTheDamnedRing extends BaseCurioRing {
    public RingOfTheDamnedRing() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType t) {
        if (t != StackType.PRECISION && t != StackType.BRUTALITY) return 0;
        // Missing-health fraction. For example, 12/20 HP gives 0.4, and 0.4 / 0.25 truncates to 1.
        float missing = 1f - (player.m_21223_() / player.m_21233_());
        // The clamp matters at 0 HP, where 1.0 / 0.25 would give 4.
        return Math.min(3, (int) (missing / 0.25f));
    }
}
