/*
 * A beneficial mob effect with a white color and no overridden behavior.
 */
package com.rentanex.curiomod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ImmunityEffect extends MobEffect {
    public ImmunityEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFFFF);
    }
}
