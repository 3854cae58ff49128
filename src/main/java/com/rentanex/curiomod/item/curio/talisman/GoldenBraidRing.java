package com.rentanex.curiomod.item.curio.talisman;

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
 * "Holy spell damage +10%, reduces holy spell damage by 15%."
 *
 * The two modifiers are added through {@link IsbAttributes}:
 * - holy_spell_power  MULTIPLY_TOTAL 0.10 — +10% damage on holy spells cast.
 * - holy_magic_resist MULTIPLY_TOTAL 0.15 — 15% less damage taken from holy spells.
 */
public class GoldenBraidRing extends BaseCurioRing {

    public GoldenBraidRing() {
        super(ModRarity.BLUE);
    }

    /**
     * Builds a fresh map on every call, so nothing is shared between calls or between wearers.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = IsbAttributes.newMap();
        // MULTIPLY_TOTAL scales the final value by 1 + amount, so a base of 1.0 becomes 1.10.
        IsbAttributes.put(modifiers, "holy_spell_power", uuid, "golden_braid_power",
                0.10, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // This shares the slot uuid with the power modifier and differs only by name; 1.0 becomes
        // 1.15.
        IsbAttributes.put(modifiers, "holy_magic_resist", uuid, "golden_braid_resist",
                0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
        return modifiers;
    }
}
