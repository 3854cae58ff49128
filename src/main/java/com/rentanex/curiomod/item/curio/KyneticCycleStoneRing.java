/*
 * A green-rarity ring that, on each tick, keeps MobEffects.f_19596_ on its wearer at amplifier 1.
 * It refreshes the effect for 200 ticks whenever the current instance falls short.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.util.EffectHelper;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class KyneticCycleStoneRing extends BaseCurioRing {

    public KyneticCycleStoneRing() {
        super(ModRarity.GREEN);
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        MobEffectInstance speed =
                player.m_21124_(MobEffects.f_19596_);

        // Reapplies in three cases: the effect is missing, its m_19564_ is below 1, or its
        // m_19557_ has dropped under 40. Any one case is enough.
        if (speed == null || speed.m_19564_() < 1 || speed.m_19557_() < 40) {
            EffectHelper.applyVanilla(
                    player,
                    MobEffects.f_19596_,
                    1,
                    200
            );
        }
    }
}
