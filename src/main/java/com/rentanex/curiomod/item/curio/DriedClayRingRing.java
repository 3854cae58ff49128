/*
 * Contributes one passive BULWARK stack. On each tick past the early return, it rebuilds a
 * DAMAGE_BONUS modifier from the Stacks BULWARK total. Unequip removes that modifier by its fixed
 * UUID.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Dried Clay Ring
 * Grants 1 Bulwark. +1% damage per Bulwark stack, up to +25%.
 */
public class DriedClayRingRing extends BaseCurioRing {

    private static final UUID DAMAGE_UUID = UUID.fromString("d4c3b2a1-1f2e-3d4c-5b6a-7c8d9e0f1a2b");
    public DriedClayRingRing() { super(ModRarity.RED); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        return type == StackType.BULWARK ? 1 : 0;
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        var attr = player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        if (attr == null) return;

        // Removing first on every tick keeps at most one modifier under this UUID and makes its
        // amount track the current total.
        attr.m_22120_(DAMAGE_UUID);
        // Seven stacks give 0.07. Thirty give 0.30, which is capped to 0.25.
        double bonus = Math.min(0.25, Stacks.total(player, StackType.BULWARK) * 0.01);
        // A zero total leaves no modifier once the removal above has run.
        if (bonus > 0) attr.m_22118_(new AttributeModifier(
            DAMAGE_UUID, "dried_clay_dmg", bonus, AttributeModifier.Operation.ADDITION
        ));
    }

    @Override
    protected void onRingUnequip(Player player, ItemStack stack) {
        var attr = player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        if (attr != null) attr.m_22120_(DAMAGE_UUID);
    }
}
