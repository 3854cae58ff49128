/*
 * A green-rarity ring that reports one stack for bulwark and zero for every other stack type when
 * passive stacks are queried. It has no tick behaviour.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/**
 * Lythic Sygnet — Grants 1 passive bulwark stack.
 */
public class LythicSygnetRing extends BaseCurioRing {
    public LythicSygnetRing() { super(ModRarity.GREEN); }

    @Override
    public int passiveStacks(Player player, StackType type) { return type == StackType.BULWARK   ? 1 : 0; }
}
