/*
 * Blue-rarity ring that, while worn, supplies two MULTIPLY_TOTAL modifiers built through
 * IsbAttributes. One is 0.10 on the nature school attribute and the other is 0.15 on the attribute
 * keyed spell_resist, so each value is scaled by 1.10 or 1.15 respectively.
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

public class AcidStoneRing extends BaseCurioRing {
    public AcidStoneRing() { super(ModRarity.BLUE); }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // A fresh map is built on every call, and both entries reuse the uuid passed in for this
        // slot.
        Multimap<Attribute, AttributeModifier> map = IsbAttributes.newMap();
        IsbAttributes.put(map, IsbAttributes.school("nature"), uuid, "nature_power", 0.10, AttributeModifier.Operation.MULTIPLY_TOTAL);
        IsbAttributes.put(map, "spell_resist", uuid, "nature_resist", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
        return map;
    }
}
