/*
 * Turns a stack count into a crit damage bonus using a 20-entry lookup table, and applies it as
 * one additive modifier on the mod's crit damage attribute. The attribute hook converts the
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
 * VICIOUS — Critical damage buff.
 *
 * AMPLIFIER = stacks - 1 (0-indexed)
 * Applies its bonus to ModAttributes.CRIT_DAMAGE.
 *
 * Crit damage bonus per stack:
 *   Stacks:  1    2    3    4    5    6    7    8    9   10
 *   Bonus:  7%  14%  21%  28%  35%  42%  49%  56%  63%  70%
 *   Stacks: 11   12   13   14   15   16   17   18   19   20
 *   Bonus: 75%  80%  85%  90%  95% 100% 105% 110% 115% 120%
 */
public class ViciousEffect extends MobEffect {

    /**
     * Fixed identity of the modifier; the add and removal hooks must use this same value so
     * removal finds what was added.
     */
    private static final UUID MODIFIER_UUID =
            UUID.fromString("a1b2c3d4-0004-0000-0000-000000000001");

    private static final double[] CRIT_DMG_TABLE = {
            0.07, 0.14, 0.21, 0.28, 0.35,
            0.42, 0.49, 0.56, 0.63, 0.70,
            0.75, 0.80, 0.85, 0.90, 0.95,
            1.00, 1.05, 1.10, 1.15, 1.20
    };

    public ViciousEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF0000);
    }

    /** Returns the crit damage bonus for a given number of stacks. */
    public static double getCritDamageBonus(int stacks) {
        if (stacks <= 0) return 0;
        // Stacks above 20 clamp to the last entry: 22 stacks gives min(22, 20) - 1 = index 19,
        // which is 1.20; zero or negative stacks return 0 above.
        int idx = Math.min(stacks, CRIT_DMG_TABLE.length) - 1;
        return CRIT_DMG_TABLE[idx];
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        // Amplifier 0 means one stack: 0 + 1 = 1 gives index 0, which is 0.07; amplifier 15 gives
        // 16 stacks and 1.00.
        double bonus = getCritDamageBonus(amplifier + 1);
        map.m_22146_(ModAttributes.CRIT_DAMAGE.get()).m_22118_(
                new AttributeModifier(MODIFIER_UUID, "vicious_crit_dmg",
                        bonus, AttributeModifier.Operation.ADDITION));
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        map.m_22146_(ModAttributes.CRIT_DAMAGE.get()).m_22120_(MODIFIER_UUID);
    }
}
