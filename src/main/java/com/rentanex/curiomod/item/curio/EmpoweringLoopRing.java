/*
 * Pairs a flat 3 OVERPOWER passive stacks with a negative ADDITION modifier on DAMAGE_REDUCTION,
 * supplied through getAttributeModifiers. The modifier's identity comes from the caller's uuid,
 * and the stack count ignores player state.
 */
package com.rentanex.curiomod.item.curio;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.stack.StackType;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Empowering Loop
 * Grants 3 Overpower at the cost of -0.15 damage reduction.
 */
public class EmpoweringLoopRing extends BaseCurioRing {

    public EmpoweringLoopRing() { super(ModRarity.GREEN); }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext ctx, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
        // ADDITION with -0.15 lowers the value before multiply operations, so 0.20 becomes 0.05.
        map.put(ModAttributes.DAMAGE_REDUCTION.get(), new AttributeModifier(
            uuid, "empowering_fragile", -0.15,
            AttributeModifier.Operation.ADDITION
        ));
        return map;
    }

    @Override
    public int passiveStacks(Player player, StackType type) {
        // The result ignores the player argument entirely.
        return type == StackType.OVERPOWER ? 3 : 0;
    }
}
