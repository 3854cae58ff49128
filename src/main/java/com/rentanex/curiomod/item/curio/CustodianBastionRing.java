/*
 * Each tick past the early return does two things in order. It grants one shield under the
 * "custodian_bastion" source whenever the cooldown has lapsed, restarting the 200-tick cooldown.
 * It then syncs a DAMAGE_BONUS modifier to the SHIELD stack total from Stacks.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.ShieldSystem;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Custodian Bastion
 * Gain 1 shield every 10s. +1% damage per shield, up to +10%.
 *
 * Behavior:
 * - Ticks a cooldown between shield grants
 * - Damage bonus is derived from active shield stacks and added via a UUID modifier
 */
public class CustodianBastionRing extends BaseCurioRing {

    private static final int CD = 200;
    private static final String SOURCE = "custodian_bastion";
    private static final UUID DMG_UUID = UUID.fromString("c0ffee01-0000-4000-8000-000000000027");

    public CustodianBastionRing() { super(ModRarity.GOLD); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        if (!isOnCooldown(player, cdKey())) {
            // The cooldown is set before the grant, so the next shield waits a full CD of ticks.
            setCooldown(player, cdKey(), CD);
            ShieldSystem.add(player, SOURCE, 1, 180, 1);
        }

        AttributeInstance attr = player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        if (attr == null) return;

        // Four shields give 0.04. Fifteen give 0.15, which is capped to 0.10.
        double bonus = Math.min(0.10, Stacks.total(player, StackType.SHIELD) * 0.01);
        AttributeModifier existing = attr.m_22111_(DMG_UUID);
        // Exact equality holds here because both values come from the same expression, so an
        // unchanged stack count skips the remove-and-add.
        if (existing != null && existing.m_22218_() == bonus) return;

        // When the bonus drops to zero, only the removal runs, so no zero-amount modifier is left
        // behind.
        attr.m_22120_(DMG_UUID);
        if (bonus > 0) {
            attr.m_22118_(new AttributeModifier(
                DMG_UUID, "custodian_dmg", bonus, AttributeModifier.Operation.ADDITION
            ));
        }
    }

    @Override
    protected void onRingUnequip(Player player, ItemStack stack) {
        AttributeInstance attr = player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        // Removal uses the same fixed UUID as the tick, so the bonus ends with the ring.
        if (attr != null) attr.m_22120_(DMG_UUID);
    }
}
