/*
 * Green-rarity ring that, while worn, gives two flat ADDITION modifiers of 0.10 keyed by the
 * slot's uuid. One goes on the mod's PROJECTILE_SPEED attribute and the other on DRAW_SPEED.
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

public class ArchersCrestRing extends BaseCurioRing {
    public ArchersCrestRing() { super(ModRarity.GREEN); }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // A new HashMultimap is built per call, straight from ModAttributes rather than through a
        // helper. The .get() calls therefore need both registry entries to exist by the time
        // curios ask for modifiers.
        var map = HashMultimap.<Attribute, AttributeModifier>create();
        map.put(ModAttributes.PROJECTILE_SPEED.get(), new AttributeModifier(uuid, "archers_crest_proj", 0.10, AttributeModifier.Operation.ADDITION));
        map.put(ModAttributes.DRAW_SPEED.get(), new AttributeModifier(uuid, "archers_crest_draw", 0.10, AttributeModifier.Operation.ADDITION));
        return map;
    }
}
