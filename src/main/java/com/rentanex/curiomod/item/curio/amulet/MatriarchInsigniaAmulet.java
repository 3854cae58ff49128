/*
 * Purple item that grants two OVERPOWER stacks at all times, independent of the player's state.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

public class MatriarchInsigniaAmulet extends BaseCurioRing {
    public MatriarchInsigniaAmulet() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType t) {
        // Every other stack type returns 0.
        return t == StackType.OVERPOWER ? 2 : 0;
    }
}
