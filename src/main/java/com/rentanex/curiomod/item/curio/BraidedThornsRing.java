/*
 * Purple-rarity ring whose passive stack query returns two PRECISION stacks and zero for every
 * other StackType, regardless of player state.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

public class BraidedThornsRing extends BaseCurioRing {
    public BraidedThornsRing() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        return type == StackType.PRECISION ? 2 : 0;
    }
}
