package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.event.CurioConsumptionEvent;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

/**
 * Server-side ring that acts at most once per 1200 ticks, when the food level is 19 or lower.
 * It then posts a CurioConsumptionEvent.
 */
public class FeedingTubeRing extends BaseCurioRing {

    private static final int CD = 1200; // 60s

    public FeedingTubeRing() { super(ModRarity.RED); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        if (isOnCooldown(player, cdKey())) return;
        if (player.m_36324_().m_38702_() > 19) return; // only when ≤9.5 food icons

        // The cooldown is set only after both checks pass, so a skipped tick does not use it up.
        setCooldown(player, cdKey(), CD);
        player.m_36324_().m_38707_(2, 1.0f);
        MinecraftForge.EVENT_BUS.post(
                new CurioConsumptionEvent(player, true));
    }
}
