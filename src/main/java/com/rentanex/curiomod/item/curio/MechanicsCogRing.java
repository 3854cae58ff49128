/*
 * A blue-rarity ring. On every ring tick where m_21230_ is at least 24, it applies
 * MobEffects.f_19596_ and f_19606_ at amplifier 0 for 40 ticks each.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.util.EffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MechanicsCogRing extends BaseCurioRing {
    public MechanicsCogRing() { super(ModRarity.BLUE); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        // Values below 24 skip both effects, so they are not refreshed and run out after their 40
        // ticks.
        if (player.m_21230_() < 24) return;

        EffectHelper.applyVanilla(player, MobEffects.f_19596_, 0, 40);
        EffectHelper.applyVanilla(player, MobEffects.f_19606_,   0, 40);
    }
}
