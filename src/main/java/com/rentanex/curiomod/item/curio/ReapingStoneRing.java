/*
 * Grants one passive lifesteal stack. When more than three negative effects are counted and its
 * 300-tick cooldown has lapsed, it applies ModEffects.IMMUNITY for 60 ticks.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModEffects;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.util.EffectHelper;
import com.rentanex.curiomod.util.PlayerConditionHelper;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ReapingStoneRing extends BaseCurioRing {
    private static final int CD = 300;

    public ReapingStoneRing() { super(ModRarity.RED); }

    @Override public int passiveStacks(Player player, StackType type) { return type == StackType.LIFESTEAL ? 1 : 0; }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        if (isOnCooldown(player, cdKey()))            return;
        // Stricter than HexWardRing's threshold: a count of 3 returns, and a count of 4 triggers.
        if (PlayerConditionHelper.countNegativeEffects(player) <= 3) return;
        setCooldown(player, cdKey(), CD);
        // The cooldown is set first, so the ring cannot retrigger for 300 ticks even though the
        // effect lasts only 60.
        EffectHelper.applyVanilla(player, ModEffects.IMMUNITY.get(), 0, 60);
    }
}
