/*
 * Blue item on the ring base class that returns a single flat +12 ADDITION modifier named
 * pocket_watch_stamina, registered through EfAttributes under the string key staminar.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.EfAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class BrokenPocketWatchAmulet extends BaseCurioRing {
    public BrokenPocketWatchAmulet() { super(ModRarity.BLUE); }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext ctx, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> m = EfAttributes.newMap();
        // The attribute is named by the string key staminar rather than an Attribute object.
        // Resolving that key is left to EfAttributes.put.
        EfAttributes.put(m, "staminar", uuid, "pocket_watch_stamina",
                12.0, AttributeModifier.Operation.ADDITION);
        return m;
    }
}
