/*
 * Rare curio that grants two OVERPOWER and two BULWARK stacks only while the player's m_21230_ is
 * 16 or below. At 17 or above, and for other types, it gives zero.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/** 2 OVERPOWER and 2 BULWARK passive while armor value is 16 or less. */
public class ZeroHourAmulet extends BaseCurioRing {
    public ZeroHourAmulet() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        if (player.m_21230_() <= 16
                && (type == StackType.OVERPOWER || type == StackType.BULWARK)) {
            return 2;
        }
        return 0;
    }
}
