/*
 * Green-rarity ring whose per-tick hook keeps the effect in MobEffects.f_19621_ topped up at
 * amplifier 2 by reapplying it through EffectHelper.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.util.EffectHelper;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class BandOfAccordRing extends BaseCurioRing {
    public BandOfAccordRing() { super(ModRarity.GREEN); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        // keep luck at amplifier 2, refreshing when it is weaker or about to run out
        MobEffectInstance luck =
                player.m_21124_(MobEffects.f_19621_);
        // For example, amplifier 2 with 39 ticks left is reapplied, while amplifier 3 with 100
        // left is left alone. A stronger, long-lasting effect therefore is not overwritten every
        // tick.
        if (luck == null || luck.m_19564_() < 2 || luck.m_19557_() < 40) {
            EffectHelper.applyVanilla(player,
                    MobEffects.f_19621_, 2, 200);
        }
    }
}
