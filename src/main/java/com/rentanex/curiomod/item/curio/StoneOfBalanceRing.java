/*
 * Green ring granting one passive OVERPOWER stack at all times.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/** Stone of Balance (Green, Ring): OVERPOWER +1. */
public class StoneOfBalanceRing extends BaseCurioRing {
    public StoneOfBalanceRing() { super(ModRarity.GREEN); }

    @Override
    public int passiveStacks(Player player, StackType t) {
        // Any other stack type gets 0, so the ring adds nothing to them.
        return t == StackType.OVERPOWER ? 1 : 0;
    }
}
