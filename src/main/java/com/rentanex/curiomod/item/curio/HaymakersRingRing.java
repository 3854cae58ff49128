/*
 * While equipped, keeps an additive DAMAGE_BONUS modifier under a fixed UUID worth 0.004 per point
 * of player.m_21230_(), capped at 0.12, and removes it on unequip. The tick rewrites the modifier
 * only when the computed value changes, and leaves none when the value is 0.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HaymakersRingRing extends BaseCurioRing {

    private static final UUID DMG_UUID = UUID.fromString("c0ffee01-0000-4000-8000-000000000052");

    public HaymakersRingRing() { super(ModRarity.BLUE); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        AttributeInstance attr = player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        if (attr == null) return;
        // A value of 20 gives 0.08, and 30 or more reaches the 0.12 cap.
        double bonus = Math.min(0.12, player.m_21230_() * 0.004);
        // Only update if value changed — avoids resetting attribute every tick
        AttributeModifier existing = attr.m_22111_(DMG_UUID);
        // The same input always yields the same double, so == matches an unchanged bonus.
        if (existing != null && existing.m_22218_() == bonus) return;
        attr.m_22120_(DMG_UUID);
        // A zero bonus adds nothing, so the removal just above leaves the attribute without this
        // ring's modifier.
        if (bonus > 0)
            attr.m_22118_(new AttributeModifier(DMG_UUID,
                    "haymaker_dmg", bonus, AttributeModifier.Operation.ADDITION));
    }

    @Override
    protected void onRingUnequip(Player player, ItemStack stack) {
        AttributeInstance attr = player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        if (attr != null) attr.m_22120_(DMG_UUID);
    }
}
