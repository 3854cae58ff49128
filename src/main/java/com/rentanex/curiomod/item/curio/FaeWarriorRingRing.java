/*
 * Gold ring with no tick or attribute logic; passiveStacks gives one stack each for BULWARK and
 * OVERPOWER and none for any other StackType, whatever the player's state.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

public class FaeWarriorRingRing extends BaseCurioRing {

    public FaeWarriorRingRing() { super(ModRarity.GOLD); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        // +1 Bulwark and +1 Overpower
        return type == StackType.BULWARK || type == StackType.OVERPOWER ? 1 : 0;
    }
}
