/*
 * Turns a stack count into a crit chance bonus using a 20-entry lookup table, and applies it as
 * one additive modifier on the mod's crit chance attribute. The attribute hook converts the
 * 0-based amplifier into stacks, looks up the bonus and adds a modifier under a fixed UUID. The
 * removal hook passes that same UUID back to the attribute, so the two hooks must keep sharing it.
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
 * KEEN — Critical chance buff.
 *
 * AMPLIFIER = stacks - 1 (0-indexed)
 * Applies its bonus to ModAttributes.CRIT_CHANCE.
 *
 * Crit % per stack:
 *   Stacks:  1    2    3    4    5    6    7    8    9   10
 *   Crit%:  4%   8%  12%  16%  20%  22%  24%  26%  28%  30%
 *   Stacks: 11   12   13   14   15   16   17   18   19   20
 *   Crit%:  32%  34%  36%  38%  40%  42%  44%  46%  48%  50%
 */
public class KeenEffect extends MobEffect {

    /**
     * Fixed identity of the modifier; the add and removal hooks must use this same value so
     * removal finds what was added.
     */
    private static final UUID MODIFIER_UUID =
            UUID.fromString("a1b2c3d4-0003-0000-0000-000000000001");

    private static final double[] CRIT_TABLE = {
            0.04, 0.08, 0.12, 0.16, 0.20,
            0.22, 0.24, 0.26, 0.28, 0.30,
            0.32, 0.34, 0.36, 0.38, 0.40,
            0.42, 0.44, 0.46, 0.48, 0.50
    };

    public KeenEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFF00);
    }

    /** Returns the crit chance bonus for a given number of stacks. */
    public static double getCritChance(int stacks) {
        if (stacks <= 0) return 0;
        // Stacks above 20 clamp to the last entry: 26 stacks gives min(26, 20) - 1 = index 19,
        // which is 0.50; zero or negative stacks return 0 above.
        int idx = Math.min(stacks, CRIT_TABLE.length) - 1;
        return CRIT_TABLE[idx];
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        // Amplifier 0 means one stack: 0 + 1 = 1 gives index 0, which is 0.04.
        double bonus = getCritChance(amplifier + 1);
        map.m_22146_(ModAttributes.CRIT_CHANCE.get()).m_22118_(
                new AttributeModifier(MODIFIER_UUID, "keen_crit_chance",
                        bonus, AttributeModifier.Operation.ADDITION));
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        map.m_22146_(ModAttributes.CRIT_CHANCE.get()).m_22120_(MODIFIER_UUID);
    }
}
