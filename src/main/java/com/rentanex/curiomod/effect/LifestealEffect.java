package com.rentanex.curiomod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * LIFESTEAL — heals HEAL_PER_STACK HP per stack.
 *
 * Registered as a MobEffect so it has an amplifier for stack counting.
 */
public class LifestealEffect extends MobEffect {

    /**
     * Heal scales linearly with stacks, e.g. 4 stacks give 4 × 0.5 = 2.0 HP.
     */
    public static final double HEAL_PER_STACK = 0.5;
    /** Cooldown between heals, in ticks. */
    public static final int HEAL_COOLDOWN_TICKS = 10;

    public LifestealEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF69B4);
    }
}
