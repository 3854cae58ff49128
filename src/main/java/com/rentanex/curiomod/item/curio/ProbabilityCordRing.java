/*
 * A purple-rarity ring that reports two brutality stacks and zero for every other stack type when
 * passive stacks are queried. It has no tick behaviour.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/**
 * Probability Cord — Grants 2 passive brutality stacks.
 */
public class ProbabilityCordRing extends BaseCurioRing {
    public ProbabilityCordRing() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType type) { return type == StackType.BRUTALITY ? 2 : 0; }
}
