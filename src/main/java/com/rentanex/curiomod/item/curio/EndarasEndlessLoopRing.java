/*
 * On ticks past the early return and off cooldown, checks whether m_21223_() / m_21233_() is at
 * least 0.90. If so, it starts a 20-tick cooldown, applies an effect through EffectHelper and
 * grants two BULWARK stacks through Stacks.add under its own source key.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.EffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Endara's Endless Loop
 * At >=90% HP: gain Resistance (amplifier 1) and 2 Bulwark for 60 ticks. Once per second.
 */
public class EndarasEndlessLoopRing extends BaseCurioRing {
    private static final int CD = 20;
    private static final String SOURCE = "endaras_endless_loop";

    public EndarasEndlessLoopRing() { super(ModRarity.PURPLE); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        // The cooldown check comes before the fraction, so a ring that is still cooling skips the
        // division.
        if (isOnCooldown(player, cdKey())) return;

        float frac = player.m_21223_() / player.m_21233_();
        if (frac < 0.90f) return;

        // The cooldown starts only after the threshold passes. Below 0.90 the ring checks again
        // every tick and fires on the first tick it reaches 0.90.
        setCooldown(player, cdKey(), CD);
        EffectHelper.applyVanilla(player, MobEffects.f_19606_, 1, 60);
        Stacks.add(player, StackType.BULWARK, SOURCE, 2, 60, 2);
    }
}
