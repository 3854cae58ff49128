/*
 * Purple-rarity ring whose per-tick hook waits out its own cooldown and then checks
 * PlayerConditionHelper for a negative effect. When one is found, it restarts the cooldown under
 * cdKey(), applies the mod's IMMUNITY effect through EffectHelper and plays a sound at the player.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModEffects;
import com.rentanex.curiomod.util.EffectHelper;
import com.rentanex.curiomod.util.PlayerConditionHelper;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// when a negative effect is present, grants a short Immunity effect on a cooldown

public class BoosterRingRing extends BaseCurioRing {
    /**
     * This value is private, unlike the public CD constants on other rings, so only this class
     * reads it.
     */
    private static final int CD = 480;

    public BoosterRingRing() { super(ModRarity.PURPLE); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        // The cooldown is checked before the condition, so a player with no negative effect never
        // starts the cooldown. The cooldown is set before the effect is applied, so the next
        // trigger waits the full CD even if the effect ends early.
        if (isOnCooldown(player, cdKey())) return;
        if (!PlayerConditionHelper.hasNegativeEffect(player)) return;
        setCooldown(player, cdKey(), CD);
        EffectHelper.applyVanilla(player, ModEffects.IMMUNITY.get(), 0, 20);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11739_,
                SoundSource.PLAYERS, 0.5f, 1.5f);
    }
}
