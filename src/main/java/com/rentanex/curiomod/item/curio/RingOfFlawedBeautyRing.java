/*
 * Red-rarity ring whose only effect is a fixed passive bonus: ten BRUTALITY stacks, with no
 * dependence on the player's state.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/** Ring of Flawed Beauty (Red, Ring): BRUTALITY +10 passive stacks. */
public class RingOfFlawedBeautyRing extends BaseCurioRing {
    public RingOfFlawedBeautyRing() { super(ModRarity.RED); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        // Only BRUTALITY gets 10. Every other stack type returns 0.
        return type == StackType.BRUTALITY ? 10 : 0;
    }
}
