/*
 * Supplies two spell modifiers through IsbAttributes, both under the slot uuid: +10%
 * multiply-total on the attribute IsbAttributes.school resolves for "lightning", and +15% on the
 * one named "spell_resist".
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

public class GroundingStoneRing extends BaseCurioRing {

    public GroundingStoneRing() { super(ModRarity.BLUE); }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext ctx, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = IsbAttributes.newMap();
        IsbAttributes.put(map, IsbAttributes.school("lightning"), uuid,
                "lightning_power", 0.10, AttributeModifier.Operation.MULTIPLY_TOTAL);
        IsbAttributes.put(map, "spell_resist", uuid,
                "lightning_resist", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
        return map;
    }
}
