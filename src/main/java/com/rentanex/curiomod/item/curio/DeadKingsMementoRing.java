/*
 * Supplies one modifier on Attributes.f_22276_ through getAttributeModifiers and has no tick
 * logic. The modifier's identity comes from the uuid the caller passes in.
 */
package com.rentanex.curiomod.item.curio;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Dead King's Memento
 * +10% max HP.
 */
public class DeadKingsMementoRing extends BaseCurioRing {

    public DeadKingsMementoRing() { super(ModRarity.PURPLE); }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext ctx, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
        // MULTIPLY_TOTAL applies after the other operations and multiplies the total by 1 plus the
        // amount. A total of 20 becomes 22.
        map.put(Attributes.f_22276_, new AttributeModifier(uuid,
            "dead_kings_hp", 0.10, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return map;
    }
}
