/*
 * Blue-rarity ring that weakens spells. getAttributeModifiers returns an IsbAttributes map with
 * one MULTIPLY_TOTAL modifier of -0.15 on spell_power, named warlock_power and keyed by the slot
 * UUID.
 */
package com.rentanex.curiomod.item.curio;

import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.IsbAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Burden of the Warlock rings.
 *
 * Wiki:
 * - Decreases Spell Power by 15%
 */
public class BurdenOfWarlockRing extends BaseCurioRing {
    public BurdenOfWarlockRing() {
        super(ModRarity.BLUE);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = IsbAttributes.newMap();

        // -15% Spell Power (multiplier style = MULTIPLY_TOTAL in ISB)
        IsbAttributes.put(map, "spell_power", uuid, "warlock_power",
                -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);

        // With MULTIPLY_TOTAL, a spell_power total of 1.2 is multiplied by 0.85, which gives 1.02.
        return map;
    }
}
