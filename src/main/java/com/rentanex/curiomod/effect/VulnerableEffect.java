package com.rentanex.curiomod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * VULNERABLE — harmful effect; extra damage taken per stack.
 */
public class VulnerableEffect extends MobEffect {

    /** Extra damage fraction per stack. */
    public static final double DAMAGE_PER_STACK = 0.2;

    /**
     * Registered as harmful, unlike the buffs here. Three stacks give 3 × 0.2 = 0.6 extra.
     */
    public VulnerableEffect() {
        super(MobEffectCategory.HARMFUL, 0x880000);
    }
}
