/*
 * Blue-rarity ring that tops up mana on a cooldown. On each tick, onRingTick reads mana and
 * maximum mana through IronsSpellbooksIntegration. When the ratio is below 0.80 and the ring's
 * cooldown key is clear, it starts a 160-unit cooldown and adds 100 mana.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.integration.IronsSpellbooksIntegration;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Cataloger Jewel — Blue ring.
 * <p>
 * Wiki:
 * - Gain 100 mana every 8s at less than 80% mana.
 */
public class CatalogerJewelRing extends BaseCurioRing {
    private static final int CD = 160;

    public CatalogerJewelRing() {
        super(ModRarity.BLUE);
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        if (isOnCooldown(player, cdKey())) return;

        float max = IronsSpellbooksIntegration.getMaxMana(player);
        if (max <= 0f) return;

        float mana = IronsSpellbooksIntegration.getMana(player);
        // For example, 70 out of 100 gives 0.70 and proceeds. 85 out of 100 returns before any
        // cooldown is set, so the check repeats on the next tick.
        if ((mana / max) >= 0.80f) return;

        // The cooldown is set only when a restore actually follows, and it is set before the mana
        // is added.
        setCooldown(player, cdKey(), CD);

        // Flat mana restore: +100 mana
        IronsSpellbooksIntegration.addMana(player, 100f);
    }
}
