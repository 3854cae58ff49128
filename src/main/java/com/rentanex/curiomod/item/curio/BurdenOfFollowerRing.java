/*
 * Blue-rarity ring that trades cast speed for mana regeneration. getAttributeModifiers starts from
 * IsbAttributes.newMap and adds two MULTIPLY_TOTAL modifiers to attributes named by string, both
 * keyed by the slot UUID.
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
 * Burden of the Follower rings.
 * <p>
 * - Decrease Cast Time Reduction by 15%
 * - Increase Mana Regen by 50%
 */
public class BurdenOfFollowerRing extends BaseCurioRing {
    public BurdenOfFollowerRing() {
        super(ModRarity.BLUE);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = IsbAttributes.newMap();

        // MULTIPLY_TOTAL scales a total by 1 plus the amount, so -0.15 gives a factor of 0.85 on
        // cast_time_reduction and +0.50 gives 1.5 on mana_regen. The two entries can share one
        // UUID because they target different attributes.
        IsbAttributes.put(map, "cast_time_reduction", uuid, "follower_cast", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
        IsbAttributes.put(map, "mana_regen", uuid, "follower_regen", +0.50, AttributeModifier.Operation.MULTIPLY_TOTAL);

        return map;
    }
}
