package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.EffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GeneratingBandRing extends BaseCurioRing {

    public GeneratingBandRing() { super(ModRarity.BLUE); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        // Does nothing without at least one Shield stack. Otherwise it applies the effect at
        // amplifier 0 for 50 ticks whenever none is running, so the duration runs down through
        // the 50-tick heal instead of being topped up every tick.
        if (Stacks.total(player, StackType.SHIELD) <= 0
                || player.m_21023_(MobEffects.f_19605_)) return;
        EffectHelper.applyVanilla(player, MobEffects.f_19605_, 0, 50);
    }
}
