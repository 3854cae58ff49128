/*
 * Gold-rarity ring that pairs an attribute penalty with a stack grant. getAttributeModifiers
 * returns -0.30 ADDITION on CRIT_DAMAGE, keyed by the slot UUID, while passiveStacks reports 3 for
 * Overpower and 0 for every other StackType. The two hooks work independently and neither reads
 * the player's state.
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
 * Burden of the Destroyer — Gold ring.
 * <p>
 * Wiki (approx):
 * - Decreases Crit Damage.
 * - Passive Overpower.
 */
public class BurdenOfDestroyerRing extends BaseCurioRing {
    public BurdenOfDestroyerRing() {
        super(ModRarity.GOLD);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();

        // ADDITION adds -0.30 before any multiply modifiers, e.g. a total of 1.50 drops to 1.20.
        map.put(ModAttributes.CRIT_DAMAGE.get(),
                new AttributeModifier(uuid, "destroyer_critdmg", -0.30, AttributeModifier.Operation.ADDITION));

        return map;
    }

    @Override
    public int passiveStacks(Player player, StackType type) {
        // Passive Overpower
        return (type == StackType.OVERPOWER) ? 3 : 0;
    }
}
