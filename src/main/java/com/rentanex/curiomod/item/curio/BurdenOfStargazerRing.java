/*
 * Purple-rarity ring with a fixed attribute trade and a low-mana effect. getAttributeModifiers
 * adds two MULTIPLY_TOTAL modifiers through IsbAttributes. On each ring tick, onRingTick passes
 * f_19615_ to EffectHelper.applyVanilla when three conditions all hold: the tick is on the right
 * side of the level check, the tick falls on the 20-tick gate, and mana is below half of its
 * maximum.
 */
package com.rentanex.curiomod.item.curio;

import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.IronsSpellbooksIntegration;
import com.rentanex.curiomod.integration.IsbAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.util.EffectHelper;

import java.util.UUID;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class BurdenOfStargazerRing extends BaseCurioRing {
    public BurdenOfStargazerRing() {
        super(ModRarity.PURPLE);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = IsbAttributes.newMap();

        // +0.35 gives cast_time_reduction a factor of 1.35, and -0.50 gives mana_regen a factor of
        // 0.5.
        IsbAttributes.put(map, "cast_time_reduction", uuid, "stargazer_cast", +0.35, AttributeModifier.Operation.MULTIPLY_TOTAL);
        IsbAttributes.put(map, "mana_regen", uuid, "stargazer_regen", -0.50, AttributeModifier.Operation.MULTIPLY_TOTAL);

        return map;
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        // Nothing below runs when the level check holds.
        if (player.m_9236_().m_5776_()) return;

        // Apply every second
        if ((player.f_19797_ % 20) != 0) return;

        float max = IronsSpellbooksIntegration.getMaxMana(player);
        // A non-positive maximum returns before the division, so a zero maximum can never produce
        // a ratio.
        if (max <= 0f) return;

        // Only below half mana
        float mana = IronsSpellbooksIntegration.getMana(player);
        // For example, 40 mana out of 100 gives a ratio of 0.40, which passes. 50 out of 100 gives
        // 0.50, which returns.
        float ratio = mana / max;
        if (ratio >= 0.50f) return;

        EffectHelper.applyVanilla(player, MobEffects.f_19615_, 0, 40);
    }
}
