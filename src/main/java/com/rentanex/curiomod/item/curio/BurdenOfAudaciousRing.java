/*
 * Gives a gold-rarity ring a single healing penalty. Each call to getAttributeModifiers builds a
 * new map holding one ADDITION modifier of -0.35 on HEALING_BONUS, named audacious_heal and keyed
 * by the UUID the caller passes in, so one slot UUID always yields a modifier with the same
 * identity.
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
 * Burden of the Audacious — Gold ring.
 * <p>
 * Wiki:
 * - Decreases healing done by 35%.
 */
public class BurdenOfAudaciousRing extends BaseCurioRing {
    public static final int CD = 20;

    public BurdenOfAudaciousRing() {
        super(ModRarity.GOLD);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // A new map per call means no modifier state is shared between stacks or slots.
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();

        // -35% healing done (additive)
        map.put(ModAttributes.HEALING_BONUS.get(),
                new AttributeModifier(uuid, "audacious_heal", -0.35, AttributeModifier.Operation.ADDITION));

        return map;
    }
}
