/*
 * Turns a stack count into a draw speed bonus using a 20-entry lookup table, and applies it as one
 * additive modifier on the mod's draw speed attribute. The attribute hook converts the 0-based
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
 * QUICKHAND — Draw speed buff.
 *
 * AMPLIFIER = stacks - 1 (0-indexed)
 * Applies its bonus to ModAttributes.DRAW_SPEED.
 *
 * Draw speed per stack:
 *   Stacks:  1    2    3    4    5    6    7    8    9   10
 *   Speed:  6%  12%  18%  24%  30%  36%  42%  48%  54%  60%
 *   Stacks: 11   12   13   14   15   16   17   18   19   20
 *   Speed: 64%  68%  72%  76%  80%  84%  88%  92%  96%  100%
 */
public class QuickhandEffect extends MobEffect {

    /**
     * Fixed identity of the modifier; the add and removal hooks must use this same value so
     * removal finds what was added.
     */
    private static final UUID MODIFIER_UUID =
            UUID.fromString("a1b2c3d4-0007-0000-0000-000000000001");

    private static final double[] SPEED_TABLE = {
            0.06, 0.12, 0.18, 0.24, 0.30,
            0.36, 0.42, 0.48, 0.54, 0.60,
            0.64, 0.68, 0.72, 0.76, 0.80,
            0.84, 0.88, 0.92, 0.96, 1.00
    };

    public QuickhandEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x00FFCC);
    }

    /** Returns the draw speed bonus for a given number of stacks. */
    public static double getDrawSpeed(int stacks) {
        if (stacks <= 0) return 0;
        // Stacks above 20 clamp to the last entry: 25 stacks gives min(25, 20) - 1 = index 19,
        // which is 1.00; zero or negative stacks return 0 above.
        int idx = Math.min(stacks, SPEED_TABLE.length) - 1;
        return SPEED_TABLE[idx];
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        // Amplifier 0 means one stack: 0 + 1 = 1 gives index 0, which is 0.06.
        double bonus = getDrawSpeed(amplifier + 1);
        map.m_22146_(ModAttributes.DRAW_SPEED.get()).m_22118_(
                new AttributeModifier(MODIFIER_UUID, "quickhand_draw",
                        bonus, AttributeModifier.Operation.ADDITION));
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        map.m_22146_(ModAttributes.DRAW_SPEED.get()).m_22120_(MODIFIER_UUID);
    }
}
