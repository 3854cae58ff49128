/*
 * Grants up to three passive BULWARK stacks, one for each full quarter by which m_21223_() over
 * m_21233_() falls below one.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

public class HardenedCoilRing extends BaseCurioRing {

    public HardenedCoilRing() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        if (type != StackType.BULWARK) return 0;
        float missing = 1.0f - (player.m_21223_() / player.m_21233_());
        // A ratio of 0.4 gives missing 0.6, and 0.6 / 0.25 = 2.4 casts to 2. A ratio of 0 gives 4,
        // capped to 3.
        return Math.min(3, (int)(missing / 0.25f));
    }
}
