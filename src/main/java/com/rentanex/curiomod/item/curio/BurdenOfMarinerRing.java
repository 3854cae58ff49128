/*
 * Red-rarity ring that applies two penalties through IsbAttributes. getAttributeModifiers fills a
 * map from IsbAttributes.newMap with two MULTIPLY_TOTAL modifiers, one on cooldown_reduction and
 * one on mana_regen, both keyed by the slot UUID.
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
 * Burden of the Mariner — Red ring.
 * <p>
 * Applies ISB modifiers:
 * - Decrease cooldown reduction by 200%  (multiplier = -2.00)
 * - Decrease mana regen by 50%           (multiplier = -0.50)
 */
public class BurdenOfMarinerRing extends BaseCurioRing {
    public BurdenOfMarinerRing() {
        super(ModRarity.RED);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = IsbAttributes.newMap();

        // MULTIPLY_TOTAL multiplies by 1 plus the amount, so -2.00 gives a factor of -1. A
        // cooldown reduction total of 0.2 would become -0.2 before any clamping the attribute
        // applies.
        IsbAttributes.put(map, "cooldown_reduction", uuid, "mariner_cdr",
                -2.00, AttributeModifier.Operation.MULTIPLY_TOTAL);

        // -0.50 gives a factor of 0.5, halving the mana regen total.
        IsbAttributes.put(map, "mana_regen", uuid, "mariner_regen",
                -0.50, AttributeModifier.Operation.MULTIPLY_TOTAL);

        return map;
    }
}
