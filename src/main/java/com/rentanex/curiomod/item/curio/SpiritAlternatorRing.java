/*
 * Purple ring that adds 500 mana through the spellbook integration while the wearer has any SHIELD
 * stack. It does this at most once per 20-second cooldown, kept by the base class under cdKey().
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.integration.IronsSpellbooksIntegration;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Spirit Alternator (Purple, Ring).
 */
public class SpiritAlternatorRing extends BaseCurioRing {
    private static final int CD = 20 * 20; // 20 s

    public SpiritAlternatorRing() {
        super(ModRarity.PURPLE);
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        if (isOnCooldown(player, cdKey())) return;

        // While any SHIELD stack is up, restore 500 mana once per cooldown.
        if (Stacks.total(player, StackType.SHIELD) <= 0) return;
        // The cooldown is set before the mana is added, so the next 400 ticks stop at the cooldown
        // check even while SHIELD stays up.
        setCooldown(player, cdKey(), CD);
        IronsSpellbooksIntegration.addMana(player, 500f);
    }
}
