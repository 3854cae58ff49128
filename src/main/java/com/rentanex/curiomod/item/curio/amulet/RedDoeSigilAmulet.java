/*
 * Artifact-rarity curio that answers 1 for OVERPOWER and 1 for BULWARK, each queried separately,
 * and 0 for every other type, whatever the player's state.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/** +1 OVERPOWER and +1 BULWARK passive. */
public class RedDoeSigilAmulet extends BaseCurioRing {
    public RedDoeSigilAmulet() { super(ModRarity.RED); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        return (type == StackType.OVERPOWER || type == StackType.BULWARK) ? 1 : 0;
    }
}
