package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/**
 * Gold ring with no tick or attribute logic: the passive stack below, and a stack on each hit
 * (CD) given in RingEventHandler.
 */
public class GuardianRingRing extends BaseCurioRing {

    public static final int CD = 20; // 1 second in ticks

    public GuardianRingRing() { super(ModRarity.GOLD); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        // Grants +1 passive Bulwark stack
        return type == StackType.BULWARK ? 1 : 0;
    }
}
