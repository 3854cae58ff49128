/*
 * Purple ring that hands Curios three attribute modifiers: robust_hp scales one attribute by five
 * percent, and robust_armor and robust_toughness each add a flat 2.0.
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
 * Ring of Robust (Purple, Ring): +5% Max HP, +2 Armor, +2 Toughness.
 */
public class RingOfRobustRing extends BaseCurioRing {
    public RingOfRobustRing() { super(ModRarity.PURPLE); }

    /**
     * A new map is built on every call. All three modifiers share the uuid passed in and differ
     * only by the attribute they are stored under.
     */
    public Multimap<Attribute, AttributeModifier>
    getAttributeModifiers(SlotContext ctx, UUID uuid, ItemStack stack) {
        HashMultimap<Attribute, AttributeModifier> m = HashMultimap.create();
        // MULTIPLY_TOTAL multiplies the final value by 1 + 0.05. For example, a total of 20
        // becomes 21.
        m.put(Attributes.f_22276_,
                new AttributeModifier(uuid, "robust_hp", 0.05,
                        AttributeModifier.Operation.MULTIPLY_TOTAL));
        // ADDITION adds the 2.0 to the base value before any multiply operations.
        m.put(Attributes.f_22284_,
                new AttributeModifier(uuid, "robust_armor", 2.0,
                        AttributeModifier.Operation.ADDITION));
        m.put(Attributes.f_22285_,
                new AttributeModifier(uuid, "robust_toughness", 2.0,
                        AttributeModifier.Operation.ADDITION));
        return m;
    }
}
