/*
 * Applies effects straight to a player and checks how the mod's Immunity effect treats harmful and
 * beneficial ones, using the boolean that adding an effect returns.
 */
package com.rentanex.curiomod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.registry.ModEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

/** J22: the Immunity effect clears harmful effects when added and denies new ones while it lasts. */
class ImmunityTest {
    private final TestGame game = TestGame.server();

    @Test
    void immunityClearsPoisonDeniesHarmfulPassesBeneficialUntilItEnds() {
        ServerPlayer player = game.player();
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        // Poison with 200 ticks left is already on, so this add checks that Immunity strips an
        // existing harmful effect.
        assertTrue(player.m_7292_(new MobEffectInstance(ModEffects.IMMUNITY.get(), 40)));
        assertFalse(player.m_21023_(MobEffects.f_19614_), "poison removed");
        assertTrue(player.m_21023_(ModEffects.IMMUNITY.get()));

        assertFalse(player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200)), "harmful denied");
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200)), "beneficial passes");

        // Forty ticks run out the Immunity that was added with a duration of 40, after which
        // harmful effects land again.
        game.tick(40);
        assertFalse(player.m_21023_(ModEffects.IMMUNITY.get()));
        assertTrue(player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200)), "applies again once Immunity ended");
    }
}
