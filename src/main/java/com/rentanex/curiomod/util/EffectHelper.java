package com.rentanex.curiomod.util;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/**
 * Helper for refreshing vanilla MobEffects.
 *
 * "Refresh" = top up the duration without dropping an existing higher-amplifier
 * instance.
 */
public final class EffectHelper {

    private EffectHelper() {}

    /**
     * Apply or refresh a vanilla MobEffect if the new amplifier is higher, or equal with a
     * longer duration. Never downgrades the amplifier.
     */
    public static void applyVanilla(LivingEntity entity, MobEffect effect, int amplifier, int durationTicks) {
        MobEffectInstance current = entity.m_21124_(effect);
        if (current == null) {
            // ambient=false, visible=false — no particles from frequent refreshes.
            entity.m_7292_(new MobEffectInstance(effect, durationTicks, amplifier, false, false));
            return;
        }
        int curAmp = current.m_19564_();
        int curDur = current.m_19557_();
        // Example: against amplifier 1 with 40 ticks left, amplifier 0 for 200 ticks is ignored,
        // amplifier 1 for 60 ticks replaces it, and amplifier 1 for 30 ticks is ignored.
        if (amplifier > curAmp || (amplifier == curAmp && durationTicks > curDur)) {
            entity.m_7292_(new MobEffectInstance(effect, durationTicks, amplifier, false, false));
        }
    }
}
