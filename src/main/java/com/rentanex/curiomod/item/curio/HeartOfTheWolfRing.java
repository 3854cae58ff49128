/*
 * A purple-rarity ring with two effects. While worn, it adds a flat 4.0 to the attribute keyed
 * "staminar" through EfAttributes. On each ring tick it keeps MobEffects.f_19596_ topped up at
 * amplifier 0 for 200 ticks.
 */
package com.rentanex.curiomod.item.curio;

import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.EfAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.util.EffectHelper;

import java.util.UUID;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class HeartOfTheWolfRing extends BaseCurioRing {
    public HeartOfTheWolfRing() { super(ModRarity.PURPLE); }

    /**
     * Builds a new map on each call and records one ADDITION modifier named wolf_stamina under the
     * uuid the caller passes in.
     */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext ctx,
            UUID uuid,
            ItemStack stack
    ) {
        Multimap<Attribute, AttributeModifier> mods = EfAttributes.newMap();
        EfAttributes.put(
                mods,
                "staminar",
                uuid,
                "wolf_stamina",
                4.0,
                AttributeModifier.Operation.ADDITION
        );
        return mods;
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        // Returns early when m_5776_ of the player's level is true, so the effect is only applied
        // in the other case.
        if (player.m_9236_().m_5776_()) {
            return;
        }

        MobEffectInstance speed =
                player.m_21124_(MobEffects.f_19596_);

        // Reapplies only when the effect is absent or its m_19557_ is below 40, not every tick.
        // For example, at 39 a fresh 200 is applied, and at 120 nothing happens.
        if (speed == null || speed.m_19557_() < 40) {
            EffectHelper.applyVanilla(
                    player,
                    MobEffects.f_19596_,
                    0,
                    200
            );
        }
    }
}
