/*
 * Turns a stack count into a damage bonus using a 20-entry lookup table, and applies it as one
 * additive modifier on the mod's damage bonus attribute. The attribute hook converts the 0-based
 * amplifier into stacks, looks up the bonus and adds a modifier under a fixed UUID. The removal
 * hook passes that same UUID back to the attribute, so the two hooks must keep sharing it.
 */
package com.rentanex.curiomod.effect;

import com.rentanex.curiomod.registry.ModAttributes;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * MIGHT — Damage bonus buff.
 *
 * AMPLIFIER = stacks - 1 (0-indexed), giving 20 stacks max.
 * Applies its bonus to ModAttributes.DAMAGE_BONUS.
 *
 * Damage bonus per stack:
 *   Stacks:  1    2    3    4    5    6    7    8    9   10
 *   Bonus:  5%  10%  15%  20%  25%  30%  35%  40%  45%  50%
 *   Stacks: 11   12   13   14   15   16   17   18   19   20
 *   Bonus: 53%  56%  59%  62%  65%  68%  71%  74%  77%  80%
 */
public class MightEffect extends MobEffect {

    /**
     * Fixed identity of the modifier; the add and removal hooks must use this same value so
     * removal finds what was added.
     */
    private static final UUID MODIFIER_UUID =
            UUID.fromString("a1b2c3d4-0002-0000-0000-000000000001");

    private static final double[] DAMAGE_TABLE = {
            0.05, 0.10, 0.15, 0.20, 0.25,
            0.30, 0.35, 0.40, 0.45, 0.50,
            0.53, 0.56, 0.59, 0.62, 0.65,
            0.68, 0.71, 0.74, 0.77, 0.80
    };

    public MightEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF4400);
    }

    /** Returns the damage bonus for a given number of stacks (0 stacks = no bonus). */
    public static double getDamageBonus(int stacks) {
        if (stacks <= 0) return 0;
        // Stacks above 20 clamp to the last entry: 30 stacks gives min(30, 20) - 1 = index 19,
        // which is 0.80; zero or negative stacks return 0 above.
        int idx = Math.min(stacks, DAMAGE_TABLE.length) - 1;
        return DAMAGE_TABLE[idx];
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        // Amplifier 0 means one stack: 0 + 1 = 1 gives index 0, which is 0.05; amplifier 9 gives
        // 10 stacks and 0.50.
        double bonus = getDamageBonus(amplifier + 1);
        map.m_22146_(ModAttributes.DAMAGE_BONUS.get()).m_22118_(
                new AttributeModifier(MODIFIER_UUID, "might_damage", bonus,
                        AttributeModifier.Operation.ADDITION));
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        map.m_22146_(ModAttributes.DAMAGE_BONUS.get()).m_22120_(MODIFIER_UUID);
    }
}
