/*
 * Red-rarity ring that lowers outgoing damage. getAttributeModifiers returns a new map with one
 * -0.15 ADDITION modifier on DAMAGE_BONUS, named divine_dmg and keyed by the slot UUID.
 */
package com.rentanex.curiomod.item.curio;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Wiki (Divine):
 * Effect: Reduces damage by 15%
 * <p>
 * "Reduces damage by 15%" => our ModAttributes.DAMAGE_BONUS -0.15
 */
public class BurdenOfDivineRing extends BaseCurioRing {
    public BurdenOfDivineRing() {
        super(ModRarity.RED);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();

        // -15% outgoing damage (additive)
        map.put(ModAttributes.DAMAGE_BONUS.get(),
                new AttributeModifier(uuid, "divine_dmg", -0.15, AttributeModifier.Operation.ADDITION));

        // The returned map is the ring's whole modifier set, so any further stat has to be put
        // into it before this return.
        return map;
    }
}
