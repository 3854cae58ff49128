/*
 * Purple-rarity ring that pairs a gain with a loss. It adds 12 flat to the attribute EfAttributes
 * resolves for the key staminar and subtracts 0.20 flat from the mod's DAMAGE_REDUCTION attribute.
 */
package com.rentanex.curiomod.item.curio;

import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.EfAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class BisectedRingRing extends BaseCurioRing {
    public BisectedRingRing() { super(ModRarity.PURPLE); }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = EfAttributes.newMap();
        EfAttributes.put(map, "staminar", uuid, "bisected_stamina", 12.0, AttributeModifier.Operation.ADDITION);
        // The negative amount goes through plain ADDITION, so it sums linearly with other flat
        // sources. For example, a base sum of 0.30 with no multipliers ends at 0.10.
        map.put(ModAttributes.DAMAGE_REDUCTION.get(), new AttributeModifier(uuid, "bisected_fragile", -0.20, AttributeModifier.Operation.ADDITION));
        return map;
    }
}
