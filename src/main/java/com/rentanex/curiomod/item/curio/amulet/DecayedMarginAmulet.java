/*
 * Purple item whose LIFESTEAL stacks rise as health falls. It adds one OVERPOWER stack while
 * health is near full.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

public class DecayedMarginAmulet extends BaseCurioRing {
    public DecayedMarginAmulet() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType t) {
        float fraction = player.m_21223_() / player.m_21233_();
        if (t == StackType.LIFESTEAL)
            return 1 + Math.min(3, (int) ((1f - fraction) / 0.25f));   // 1 to 4
        if (t == StackType.OVERPOWER && fraction >= 0.95f)               // >= 95% HP
            return 1;
        return 0;
    }
}
