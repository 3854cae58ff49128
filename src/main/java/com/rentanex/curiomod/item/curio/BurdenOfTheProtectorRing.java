package com.rentanex.curiomod.item.curio;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.ShieldSystem;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Burden of the Protector rings.
 * <p>
 * Wiki:
 * - Reduces damage done by 15%
 * - Gain 4 heart shield every 6 seconds, maximum of 4 shields
 * <p>
 * - Only while the player has Shield stacks.
 */
public class BurdenOfTheProtectorRing extends BaseCurioRing {
    private static final String SOURCE = "burden_of_the_protector";
    /**
     * 120 ticks is 6 seconds at 20 ticks per second.
     */
    private static final int CD = 120;

    public BurdenOfTheProtectorRing() {
        super(ModRarity.GOLD);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();

        // -15% damage (additive)
        map.put(ModAttributes.DAMAGE_BONUS.get(),
                new AttributeModifier(uuid, "protector_dmg", -0.15, AttributeModifier.Operation.ADDITION));

        return map;
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        // cd gate (6s)
        if (isOnCooldown(player, cdKey())) return;

        int shieldStacks = Stacks.total(player, StackType.SHIELD);
        // With no Shield stacks the cooldown is never set, so the grant can fire as soon as stacks
        // appear.
        if (shieldStacks <= 0) return;

        // Reapply every 6 seconds
        setCooldown(player, cdKey(), CD);

        // Give "4 Heart Shield" = 4 shield stacks.
        // SOURCE keys this grant to the ring. The trailing 4 matches the documented maximum of 4
        // shields.
        ShieldSystem.add(player, SOURCE, 4, 60, 4);
    }
}
