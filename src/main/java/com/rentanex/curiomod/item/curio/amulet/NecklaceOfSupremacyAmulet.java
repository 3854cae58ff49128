/*
 * Rare curio that grants three OVERPOWER stacks, and nothing for other types, only while the
 * player's m_21223_ divided by m_21233_ is at least 0.95.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/** 3 OVERPOWER while at or above 95% HP. */
public class NecklaceOfSupremacyAmulet extends BaseCurioRing {
    public NecklaceOfSupremacyAmulet() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        if (type != StackType.OVERPOWER) return 0;
        // The threshold is inclusive, so 19 over 20 gives exactly 0.95 and qualifies.
        return (player.m_21223_() / player.m_21233_()) >= 0.95f ? 3 : 0;
    }
}
