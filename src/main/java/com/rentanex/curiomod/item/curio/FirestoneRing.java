/*
 * Supplies two spell modifiers through IsbAttributes, both under the slot uuid: +10%
 * multiply-total on the attribute IsbAttributes.school resolves for "fire", and +15% on the one
 * named "spell_resist".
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

public class FirestoneRing extends BaseCurioRing {

    public FirestoneRing() { super(ModRarity.BLUE); }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext ctx, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = IsbAttributes.newMap();
        IsbAttributes.put(map, IsbAttributes.school("fire"), uuid,
                "fire_power", 0.10, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // MULTIPLY_TOTAL scales the final value by one plus the amount, so a value of 1.0 becomes
        // 1.15 here.
        IsbAttributes.put(map, "spell_resist", uuid,
                "fire_resist", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
        return map;
    }
}
