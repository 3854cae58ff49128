/*
 * Supplies this ring's attribute modifiers: an additive 0.2 on PROJECTILE_SPEED, under the uuid
 * the caller passes in and the name "fae_hunter_proj".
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

public class FaeHunterSignetRing extends BaseCurioRing {

    public FaeHunterSignetRing() {
        super(ModRarity.GREEN);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext ctx, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
        // PROJECTILE_SPEED.get() is looked up on each call, so this method relies on the registry
        // entry already existing when modifiers are requested.
        map.put(ModAttributes.PROJECTILE_SPEED.get(),
                new AttributeModifier(uuid, "fae_hunter_proj", 0.2, AttributeModifier.Operation.ADDITION));
        return map;
    }
}
