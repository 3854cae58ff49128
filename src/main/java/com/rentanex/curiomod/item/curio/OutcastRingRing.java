package com.rentanex.curiomod.item.curio;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.registry.ModAttributes;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * -20% draw speed.
 */
public class OutcastRingRing extends BaseCurioRing {

    public static final int CD = 10;

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext ctx, UUID uuid, ItemStack stack) {
        HashMultimap<Attribute, AttributeModifier> map = HashMultimap.create();
        // Uses the uuid passed in for this slot. As an addition, it offsets draw speed buffs, e.g.
        // 4 Quickhand stacks (0.40) net 0.20.
        map.put(ModAttributes.DRAW_SPEED.get(),
                new AttributeModifier(uuid, "outcast_draw", -0.20, AttributeModifier.Operation.ADDITION));
        return map;
    }
}
