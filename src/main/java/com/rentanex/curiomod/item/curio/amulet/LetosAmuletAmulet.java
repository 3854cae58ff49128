/*
 * Purple item that returns flat ADDITION modifiers: +4 each for leto_armor and leto_toughness,
 * plus +4 for leto_stamina through EfAttributes under the key staminar.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.EfAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class LetosAmuletAmulet extends BaseCurioRing {
    public LetosAmuletAmulet() { super(ModRarity.PURPLE); }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext ctx, UUID uuid, ItemStack stack) {
        // The armor and toughness entries are put into this map directly. The stamina entry goes
        // through EfAttributes, which takes a string key instead of an Attribute.
        Multimap<Attribute, AttributeModifier> m = EfAttributes.newMap();
        // ADDITION adds 4 to the base value. The int literal widens to the double amount.
        m.put(Attributes.f_22284_,
                new AttributeModifier(uuid, "leto_armor", 4,
                        AttributeModifier.Operation.ADDITION));
        m.put(Attributes.f_22285_,
                new AttributeModifier(uuid, "leto_toughness", 4,
                        AttributeModifier.Operation.ADDITION));
        EfAttributes.put(m, "staminar", uuid, "leto_stamina",
                4, AttributeModifier.Operation.ADDITION);
        return m;
    }
}
