/*
 * Reports BULWARK passive stacks equal to PlayerConditionHelper's negative-effect count, clamped
 * to 3. Every other stack type gets 0.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.util.PlayerConditionHelper;

import net.minecraft.world.entity.player.Player;

/**
 * Embrace of Shahala
 * +1 Bulwark per negative status effect, up to 3.
 */
public class EmbraceOfShahalaRing extends BaseCurioRing {
    public EmbraceOfShahalaRing() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        if (type != StackType.BULWARK) return 0;
        // Five counted effects yield 3, two yield 2, and none yield 0.
        return Math.min(PlayerConditionHelper.countNegativeEffects(player), 3);
    }
}
