package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/**
 * Ring whose only effect is two passive OVERPOWER stacks while player.m_21230_() is 12 or less;
 * other stack types, and larger values, give zero.
 */
public class FlyweightsStingRing extends BaseCurioRing {

    public FlyweightsStingRing() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        if (type != StackType.OVERPOWER) return 0;
        return player.m_21230_() <= 12 ? 2 : 0;
    }
}
