/*
 * A blue-rarity ring. When the player has any shield stacks and the 120-tick cooldown has lapsed,
 * it adds a ShieldSystem entry under the source nanofiber_stand.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.ShieldSystem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class NanoFiberStandRing extends BaseCurioRing {

    private static final int    CD     = 120;
    private static final String SOURCE = "nanofiber_stand";

    public NanoFiberStandRing() {
        super(ModRarity.BLUE);
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        if (isOnCooldown(player, cdKey()))  return;

        int shields = Stacks.total(player, StackType.SHIELD);
        // With no shield stacks, the cooldown is not started, so the ring can trigger on the first
        // tick a stack appears.
        if (shields <= 0)                   return;

        setCooldown(player, cdKey(), CD);

        // Passes 2, 60 and 2 under SOURCE; what each of them means is defined by ShieldSystem.add.
        ShieldSystem.add(player, SOURCE, 2, 60, 2);
    }
}
