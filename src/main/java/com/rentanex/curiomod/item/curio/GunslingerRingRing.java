/*
 * Watches the selected hotbar slot on each server tick and keeps the last seen slot in the
 * player's persistent data. The first tick after equipping only records the slot. After that, a
 * slot change while the cooldown is clear starts a 160-tick cooldown and adds overpower stacks.
 * Unequipping clears the init flag and the stacks, so the next equip records the slot afresh
 * instead of treating it as a switch.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.util.StackLayerSystem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Switching to a different hotbar slot grants overpower stacks (CD ticks cooldown).
 */
public class GunslingerRingRing extends BaseCurioRing {

    private static final int    CD        = 160;
    private static final String SLOT_KEY  = "remnantcurios:gunslinger_slot";
    private static final String INIT_KEY  = "remnantcurios:gunslinger_init";

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        int cur = player.m_150109_().f_35977_;

        // Without this seeding, a missing slot key reads as 0, so the first tick on any other slot
        // would count as a switch.
        if (!player.getPersistentData().m_128471_(INIT_KEY)) {
            player.getPersistentData().m_128379_(INIT_KEY, true);
            player.getPersistentData().m_128405_(SLOT_KEY, cur);
            return;
        }

        int prev = player.getPersistentData().m_128451_(SLOT_KEY);
        if (cur != prev) {
            // The new slot is saved even while on cooldown, so a switch made then is never counted
            // later.
            player.getPersistentData().m_128405_(SLOT_KEY, cur);
            if (!isOnCooldown(player, cdKey())) {
                setCooldown(player, cdKey(), CD);
                StackLayerSystem.addStacks(player, "overpower.gunslinger", 4, 40, 4);
            }
        }
    }

    @Override
    protected void onRingUnequip(Player player, ItemStack stack) {
        player.getPersistentData().m_128473_(INIT_KEY);
        StackLayerSystem.clearStacks(player, "overpower.gunslinger");
    }
}
