/*
 * Gold-rarity ring that lowers damage and grants Brutality. getAttributeModifiers returns a new
 * map with -0.15 ADDITION on DAMAGE_BONUS, named gambler_dmg and keyed by the slot UUID.
 * passiveStacks ignores the player and answers only by StackType.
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
 * Burden of the Gambler — Gold ring.
 * <p>
 * Combines:
 * - Decreases damage by 15%
 * - Passive: gain 3 Brutality
 */
public class BurdenOfGamblerRing extends BaseCurioRing {
    public BurdenOfGamblerRing() {
        super(ModRarity.GOLD);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // The map is built fresh on each call, so repeated queries for the same slot give equal
        // but separate maps.
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();

        // -15% damage (additive)
        map.put(ModAttributes.DAMAGE_BONUS.get(),
                new AttributeModifier(uuid, "gambler_dmg", -0.15, AttributeModifier.Operation.ADDITION));

        return map;
    }

    @Override
    public int passiveStacks(Player player, StackType type) {
        // Brutality yields 3 and every other type yields 0, so the count never depends on player
        // state.
        return (type == StackType.BRUTALITY) ? 3 : 0;
    }
}
