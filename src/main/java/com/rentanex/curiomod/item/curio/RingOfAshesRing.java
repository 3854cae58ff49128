/*
 * Builds two MULTIPLY_TOTAL modifiers through IsbAttributes, both under the caller-supplied uuid:
 * +0.20 on the attribute keyed cooldown_reduction and -0.15 on the one keyed spell_resist.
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

public class RingOfAshesRing extends BaseCurioRing {

    public RingOfAshesRing() {
        super(ModRarity.BLUE);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext ctx, UUID uuid, ItemStack stack
    ) {
        // IsbAttributes supplies both the map and the key-based insertion. The two modifiers share
        // one uuid and are told apart by their names.
        Multimap<Attribute, AttributeModifier> mods =
                IsbAttributes.newMap();

        IsbAttributes.put(
                mods,
                "cooldown_reduction",
                uuid,
                "ashes_cdr",
                0.20,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );

        // The negative amount lowers the attribute: under MULTIPLY_TOTAL, a value of 1.0 becomes
        // 0.85.
        IsbAttributes.put(
                mods,
                "spell_resist",
                uuid,
                "ashes_resist",
                -0.15,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );

        return mods;
    }
}
