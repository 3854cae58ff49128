/*
 * Every 120 ticks of f_19797_, adds one overpower stack under the power_complex source through
 * Stacks.add.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Power Complex — Every 120 ticks, adds 1 overpower stack lasting 180 ticks (up to 3).
 */
public class PowerComplexRing extends BaseCurioRing {
    private static final String SOURCE = "power_complex";
    public PowerComplexRing() { super(ModRarity.RED); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        if (player.f_19797_ % 120 != 0)  return;
        // Per the class comment, 180 is the stack lifetime and 3 the cap. Because 180 outlasts the
        // 120-tick interval, consecutive stacks overlap.
        Stacks.add(player, StackType.OVERPOWER, SOURCE, 1, 180, 3);
    }
}
