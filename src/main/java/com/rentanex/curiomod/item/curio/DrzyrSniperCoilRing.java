/*
 * Builds a new two-entry multimap on each call. It holds an ADDITION modifier on PROJECTILE_SPEED
 * and another on DRAW_SPEED, and both take the uuid the caller supplies.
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
 * Drzyr Sniper Coil
 * +0.4 projectile speed, -0.3 draw speed.
 */
public class DrzyrSniperCoilRing extends BaseCurioRing {

    public DrzyrSniperCoilRing() { super(ModRarity.BLUE); }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext ctx, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
        // Both entries can share one uuid because they sit under different attribute keys in the
        // HashMultimap.
        map.put(ModAttributes.PROJECTILE_SPEED.get(), new AttributeModifier(uuid,
            "drzyr_proj", 0.40, AttributeModifier.Operation.ADDITION));
        // A negative ADDITION amount subtracts 0.30, so a DRAW_SPEED of 1.0 becomes 0.70 before
        // any multiply operations.
        map.put(ModAttributes.DRAW_SPEED.get(),       new AttributeModifier(uuid,
            "drzyr_draw", -0.30, AttributeModifier.Operation.ADDITION));
        return map;
    }
}
