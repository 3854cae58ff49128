/*
 * Answers player condition checks from the ratio m_21223_() / m_21233_() and from active effects.
 * It covers a low-ratio test, the presence and amplifier of one effect, and whether any active
 * effects, or how many, fail m_19486_().
 */
package com.rentanex.curiomod.util;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public class PlayerConditionHelper {

    public static boolean isEffectivelyLowHealth(Player player) {
        float hf = player.m_21223_() / player.m_21233_();
        // The bound is inclusive, so 7 of 20 (0.35) counts as low.
        return hf <= 0.35F;
    }

    public static float getEffectiveHealthFraction(Player player) {
        return player.m_21223_() / player.m_21233_();
    }

    public static boolean hasNegativeEffect(Player player) {
        return player.m_21220_().stream()
                .anyMatch(ei -> !ei.m_19544_().m_19486_());
    }

    public static boolean hasEffect(Player player, MobEffect effect) {
        return player.m_21023_(effect);
    }

    public static int getEffectAmplifier(Player player, MobEffect effect) {
        MobEffectInstance inst = player.m_21124_(effect);
        // Callers must treat -1 as the effect being absent.
        return inst != null ? inst.m_19564_() : -1;
    }

    public static int countNegativeEffects(Player player) {
        return (int) player.m_21220_().stream()
                .filter(ei -> !ei.m_19544_().m_19486_())
                .count();
    }
}
