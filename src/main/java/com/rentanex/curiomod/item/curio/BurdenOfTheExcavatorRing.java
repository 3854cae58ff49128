/*
 * Blue-rarity ring with a single damage penalty. getAttributeModifiers returns one -0.25 ADDITION
 * modifier on DAMAGE_BONUS, named excavator_melee and keyed by the slot UUID.
 */
package com.rentanex.curiomod.item.curio;

import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.IsbAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Burden of the Excavator — Blue ring.
 * <p>
 * - Decreases damage by 25%
 */
public class BurdenOfTheExcavatorRing extends BaseCurioRing {
    public BurdenOfTheExcavatorRing() {
        super(ModRarity.BLUE);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // The map comes from IsbAttributes.newMap, but the modifier is put in directly with
        // map.put instead of a named IsbAttributes lookup, because DAMAGE_BONUS is this mod's own
        // attribute.
        Multimap<Attribute, AttributeModifier> map = IsbAttributes.newMap();

        // -25% damage (additive)
        map.put(ModAttributes.DAMAGE_BONUS.get(),
                new AttributeModifier(uuid, "excavator_melee", -0.25, AttributeModifier.Operation.ADDITION));

        // As an example, a DAMAGE_BONUS total of 1.0 becomes 0.75 before any multiply modifiers.
        return map;
    }
}
