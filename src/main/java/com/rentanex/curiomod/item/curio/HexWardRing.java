/*
 * Counts the player's negative effects on each tick. When more than two are active and the ring's
 * cooldown has lapsed, it starts a 400-tick cooldown and applies ModEffects.IMMUNITY and
 * MobEffects.f_19606_ for 240 ticks each.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModEffects;
import com.rentanex.curiomod.util.EffectHelper;
import com.rentanex.curiomod.util.PlayerConditionHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HexWardRing extends BaseCurioRing {
    private static final int CD = 400;

    public HexWardRing() { super(ModRarity.PURPLE); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        if (isOnCooldown(player, cdKey()))            return;

        // Needs at least three negative effects: a count of 2 returns, and a count of 3 triggers.
        if (PlayerConditionHelper.countNegativeEffects(player) <= 2) return;

        // The cooldown is set before the effects are applied, so the ring triggers at most once
        // per 400 ticks under the key from cdKey().
        setCooldown(player, cdKey(), CD);
        EffectHelper.applyVanilla(player, ModEffects.IMMUNITY.get(), 0, 240);
        EffectHelper.applyVanilla(player, MobEffects.f_19606_, 0, 240);
    }
}
