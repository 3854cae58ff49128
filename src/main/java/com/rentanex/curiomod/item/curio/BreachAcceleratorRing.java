package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * Breach Accelerator — Blue ring.
 * <p>
 * Wiki (approx):
 * - Passive: gain 1 Overpower.
 * - While Speed is active, gain 2 Overpower.
 */
public class BreachAcceleratorRing extends BaseCurioRing {
    public BreachAcceleratorRing() {
        super(ModRarity.BLUE);
    }

    @Override
    public int passiveStacks(Player player, StackType type) {
        // Only Overpower is granted. Speed raises the count from 1 to 2 rather than
        // adding on top of it.
        if (type != StackType.OVERPOWER) return 0;

        return player.m_21023_(MobEffects.f_19596_) ? 2 : 1;
    }
}
