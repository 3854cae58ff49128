/*
 * Artifact-rarity curio that reports a flat five LIFESTEAL stacks whatever the player's state, and
 * zero for every other stack type.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

/** 5 LIFESTEAL passive. */
public class NightmareSpiralAmulet extends BaseCurioRing {
    public NightmareSpiralAmulet() { super(ModRarity.RED); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        if (type == StackType.LIFESTEAL) return 5;
        return 0;
    }
}
