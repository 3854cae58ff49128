/*
 * A purple-rarity ring that, while worn in a curio slot, contributes one MULTIPLY_TOTAL modifier
 * of 0.2 to Attributes.f_22276_. The modifier is created under the uuid the caller supplies.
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

public class RestrictingCordRing extends BaseCurioRing {
    public RestrictingCordRing() { super(ModRarity.PURPLE); }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext ctx, UUID uuid, ItemStack stack) {

        // Creates a new HashMultimap on each call, so no map is shared between calls.
        HashMultimap<Attribute, AttributeModifier> mods = HashMultimap.create();

        // Under vanilla MULTIPLY_TOTAL, the final value is multiplied by 1 + 0.2, so a value of 20
        // becomes 24.
        mods.put(
                Attributes.f_22276_,
                new AttributeModifier(
                        uuid,
                        "restricting_hp",
                        0.2,
                        AttributeModifier.Operation.MULTIPLY_TOTAL
                )
        );

        return mods;
    }
}
