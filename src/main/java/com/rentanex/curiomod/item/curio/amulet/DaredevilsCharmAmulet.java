/*
 * Red item whose OVERPOWER stacks start at one and grow by one for each empty entry in m_6168_.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DaredevilsCharmAmulet extends BaseCurioRing {
    public DaredevilsCharmAmulet() { super(ModRarity.RED); }

    @Override
    public int passiveStacks(Player player, StackType t) {
        if (t != StackType.OVERPOWER) return 0;
        int empty = 0;
        // Counts the entries where m_41619_ is true. For example, two empty of four gives 1 + 2 =
        // 3.
        for (ItemStack s : player.m_6168_()) if (s.m_41619_()) empty++;
        return 1 + empty;          // 1 to 5
    }
}
