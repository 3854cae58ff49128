package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/**
 * Brawler's Pride — Purple ring.
 * <p>
 * Wiki (approx):
 * - Passive: gain 1 Precision and Brutality.
 */
public class BrawlersPrideRing extends BaseCurioRing {
    public BrawlersPrideRing() {
        super(ModRarity.PURPLE);
    }

    /**
     * Returns 1 for Precision and for Brutality and 0 for every other stack type, whatever the
     * player's state.
     */
    @Override
    public int passiveStacks(Player player, StackType type) {
        return (type == StackType.PRECISION || type == StackType.BRUTALITY) ? 1 : 0;
    }
}
