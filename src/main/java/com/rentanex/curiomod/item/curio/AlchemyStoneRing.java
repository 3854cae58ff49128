/*
 * Green-rarity ring whose passive stack query returns one LIFESTEAL stack and zero for every other
 * StackType, whatever the player's state.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

public class AlchemyStoneRing extends BaseCurioRing {
    public AlchemyStoneRing() { super(ModRarity.GREEN); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        return type == StackType.LIFESTEAL ? 1 : 0;
    }
}
