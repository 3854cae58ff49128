/*
 * Red item granting one OVERPOWER and one BULWARK stack, but only once health is at or below 95%
 * of max.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

public class EffigyPendantAmulet extends BaseCurioRing {
    public EffigyPendantAmulet() { super(ModRarity.RED); }

    @Override
    public int passiveStacks(Player player, StackType t) {
        // At exactly 95% the ratio is not greater than 0.95, so the stacks apply.
        if (player.m_21223_() / player.m_21233_() > 0.95f) return 0;
        return (t == StackType.OVERPOWER || t == StackType.BULWARK) ? 1 : 0;
    }
}
