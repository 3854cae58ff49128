/*
 * Blue-rarity item built on the ring base class that grants exactly one OVERPOWER stack and
 * nothing else.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

public class AnkhOfPowerAmulet extends BaseCurioRing {
    public AnkhOfPowerAmulet() { super(ModRarity.BLUE); }

    @Override
    public int passiveStacks(Player player, StackType t) {
        // No player state is read, so the bonus never changes.
        return t == StackType.OVERPOWER ? 1 : 0;
    }
}
