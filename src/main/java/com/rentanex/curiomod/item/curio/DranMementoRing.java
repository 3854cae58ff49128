/*
 * Supplies one ADDITION modifier of 4.0 under the "staminar" key through EfAttributes. It uses the
 * caller's uuid and has no tick logic.
 */
package com.rentanex.curiomod.item.curio;

import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.EfAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Dran Memento
 * +4 Stamina.
 */
public class DranMementoRing extends BaseCurioRing {
    public DranMementoRing() { super(ModRarity.GREEN); }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext ctx, UUID uuid, ItemStack s) {
        var map = EfAttributes.newMap();
        // The attribute is named only by its string key. EfAttributes.put pairs that key with the
        // map from EfAttributes.newMap, so the lookup happens there rather than here.
        EfAttributes.put(map, "staminar", uuid,
            "dran_memento_stamina", 4.0, AttributeModifier.Operation.ADDITION);
        return map;
    }
}
