/*
 * Scales two rewards with one step count taken from PlayerConditionHelper's effective health
 * fraction: OVERPOWER passive stacks, and a HEALING_BONUS modifier that the tick rebuilds on each
 * pass. Unequipping strips that modifier by its fixed UUID.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.util.PlayerConditionHelper;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ConservationSealRing extends BaseCurioRing {

    /**
     * A fixed UUID lets each tick remove the modifier added by the previous tick, and lets unequip
     * find it.
     */
    private static final UUID HEAL_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");

    public ConservationSealRing() {
        super(ModRarity.GOLD);
    }

    // One step per 25% of effective health missing, at most 2.
    private static int steps(Player player) {
        float missing = 1f - PlayerConditionHelper.getEffectiveHealthFraction(player);
        // The cast truncates toward zero. A fraction of 0.4 leaves 0.6 missing, and 0.6 / 0.25 =
        // 2.4 truncates to 2. A fraction of 0.8 leaves 0.2 missing, which gives 0.
        return Math.min(2, (int)(missing / 0.25f));
    }

    @Override
    public int passiveStacks(Player player, StackType type) {
        return type == StackType.OVERPOWER ? steps(player) : 0;
    }

    @Override protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        var healAttr = player.m_21051_(ModAttributes.HEALING_BONUS.get());
        if (healAttr == null) return;
        // Removing before re-adding makes the amount follow the current steps. One step gives
        // 0.10, two give 0.20, and zero leaves no modifier.
        healAttr.m_22120_(HEAL_UUID);
        int steps = steps(player);
        if (steps > 0)
            healAttr.m_22118_(new AttributeModifier(HEAL_UUID,
                "conservation_heal", steps * 0.10, AttributeModifier.Operation.ADDITION));
    }

    @Override protected void onRingUnequip(Player player, ItemStack stack) {
        var healAttr = player.m_21051_(ModAttributes.HEALING_BONUS.get());
        if (healAttr != null) healAttr.m_22120_(HEAL_UUID);
    }
}
