/*
 * Builds a fresh multimap per call holding one additive modifier of 10 on the attribute
 * PoiseAttributes.put resolves from "poise", keyed by the uuid passed in.
 */
package com.rentanex.curiomod.item.curio;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.PoiseAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class FaeBruiserRingRing extends BaseCurioRing {

    public FaeBruiserRingRing() { super(ModRarity.GREEN); }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext ctx, UUID uuid, ItemStack stack) {
        // A new map is made on every call, so the caller always receives its own set of modifiers.
        HashMultimap<Attribute, AttributeModifier> map = HashMultimap.create();
        PoiseAttributes.put(map, "poise", uuid, "fae_bruiser_poise", 10, AttributeModifier.Operation.ADDITION);
        return map;
    }
}
