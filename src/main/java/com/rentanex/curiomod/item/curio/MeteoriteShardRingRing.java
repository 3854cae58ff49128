/*
 * Pairs a fixed two overpower stacks with MobEffects.f_19597_ at amplifier 0. The tick keeps that
 * effect topped up for as long as the ring is worn; every stack type other than overpower gets
 * zero.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.util.EffectHelper;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Meteorite Shard Ring — Grants 2 overpower stacks, but keeps the wearer slowed.
 */
public class MeteoriteShardRingRing extends BaseCurioRing {
    public MeteoriteShardRingRing() { super(ModRarity.BLUE); }

    @Override public int passiveStacks(Player player, StackType type) { return type == StackType.OVERPOWER ? 2 : 0; }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        MobEffectInstance slow = player.m_21124_(MobEffects.f_19597_);
        // Refreshes only once the effect is missing or its m_19557_ has fallen under 40, applying
        // a new 200. The effect is therefore not reapplied every tick.
        if (slow == null || slow.m_19557_() < 40) EffectHelper.applyVanilla(player, MobEffects.f_19597_, 0, 200);
    }
}
