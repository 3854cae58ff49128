package com.rentanex.curiomod.item.curio;

import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.IsbAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class ForceMultiplierRing extends BaseCurioRing {

    public ForceMultiplierRing() { super(ModRarity.PURPLE); }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext ctx, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = IsbAttributes.newMap();
        // With MULTIPLY_TOTAL a negative amount shrinks the total: -0.35 scales it by 0.65, so 1.0
        // becomes 0.65.
        IsbAttributes.put(map, "cast_time_reduction", uuid,
                "force_cast", -0.35, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // +0.20 scales spell power by 1.2. Both entries share the uuid since they target different
        // attributes.
        IsbAttributes.put(map, "spell_power", uuid,
                "force_power", 0.20, AttributeModifier.Operation.MULTIPLY_TOTAL);
        return map;
    }
}
