/*
 * Supplies a rare curio whose attribute map is rebuilt on each call through the EfAttributes
 * helpers. It holds two modifiers, both created under the caller's uuid.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.EfAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/** Navigator Pendant (rare) — +15% Max HP, 4 Stamina. */
public class NavigatorPendantAmulet extends BaseCurioRing {

    public NavigatorPendantAmulet() { super(ModRarity.PURPLE); }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext ctx, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> m = EfAttributes.newMap();
        // MULTIPLY_TOTAL scales the final value by one plus the amount, so 0.15 turns a total of
        // 20 into 23.
        m.put(Attributes.f_22276_, new AttributeModifier(uuid,
                "navigator_hp", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // This attribute is named by the string "staminar" and handed to EfAttributes.put instead
        // of being referenced here. Four is added flat.
        EfAttributes.put(m, "staminar", uuid, "navigator_stamina",
                4.0, AttributeModifier.Operation.ADDITION);
        return m;
    }
}
