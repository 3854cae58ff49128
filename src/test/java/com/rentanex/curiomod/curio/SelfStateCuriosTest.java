/*
 * Tests curios that act on the wearer's own state during the game tick: stripping harmful effects,
 * granting an effect, and adding absorption through ShieldSystem when low or undisturbed. Each
 * test applies effects or sets values on the player directly, runs game.tick for counted ticks,
 * and checks effects and absorption. Several tick counts are built as a cooldown length minus the
 * ticks already spent, so changing a cooldown means changing those sums.
 */
package com.rentanex.curiomod.curio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.registry.ModEffects;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.util.ShieldSystem;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

/** J8 and J9: curios that react to the wearer's own state on the tick, and the shields they give. */
class SelfStateCuriosTest {

    @Test
    void j8BoosterRingStripsPoisonThenWaitsOutItsCooldown() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.BOOSTER_RING);
        // Poison for 600 ticks outlasts the test, so its removal can only come from the ring.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600, 0));
        rig.game.tick(1);
        assertFalse(p.m_21023_(MobEffects.f_19614_));
        assertTrue(p.m_21023_(ModEffects.IMMUNITY.get()));
        rig.game.tick(20);
        assertFalse(p.m_21023_(ModEffects.IMMUNITY.get()));
        // Poisoned again inside the 480-tick cooldown: the ring does nothing.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600, 0));
        // The first strip happened at tick 1, and 1 + 20 + 458 = 479 is one short of the 480
        // cooldown, so the poison stays. Two more ticks reach 481 and the ring strips again.
        rig.game.tick(480 - 22);
        assertTrue(p.m_21023_(MobEffects.f_19614_));
        rig.game.tick(2);
        assertFalse(p.m_21023_(MobEffects.f_19614_));
    }

    @Test
    void j8HexWardClearsThreeHarmfulEffects() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.HEX_WARD);
        // Two harmful effects are not enough. The third, added next tick, makes the ward remove
        // all three and give f_19606_ at amplifier 0 and IMMUNITY for about 240 ticks.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600, 0));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 0));
        rig.game.tick(1);
        assertTrue(p.m_21023_(MobEffects.f_19614_), "two harmful effects are not enough");
        p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 0));
        rig.game.tick(1);
        assertFalse(p.m_21023_(MobEffects.f_19614_) || p.m_21023_(MobEffects.f_19613_) || p.m_21023_(MobEffects.f_19597_));
        assertEquals(0, p.m_21124_(MobEffects.f_19606_).m_19564_());
        assertEquals(239, p.m_21124_(ModEffects.IMMUNITY.get()).m_19557_(), 1);
        rig.game.tick(240);
        // Repeated poison counts as one effect, so three distinct harmful effects are present
        // again. The ward fired at tick 2, and this tick 243 is still inside its 400-tick
        // cooldown.
        for (int i = 0; i < 3; i++) p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600, 0));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 0));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 0));
        rig.game.tick(1);
        assertTrue(p.m_21023_(MobEffects.f_19614_), "CD 400 still running");
        // 159 more ticks reach tick 402, which is 400 after the ward fired, so it clears the
        // effects again.
        rig.game.tick(400 - 241);
        assertFalse(p.m_21023_(MobEffects.f_19614_));
    }

    @Test
    void endarasEndlessLoopGivesResistanceTwoAtHighHealth() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.ENDARAS_ENDLESS_LOOP);
        rig.game.tick(1);
        // The ring gives f_19606_ at amplifier 1, level II as the test name says, and no f_19605_.
        assertEquals(1, p.m_21124_(MobEffects.f_19606_).m_19564_());
        assertFalse(p.m_21023_(MobEffects.f_19605_));
    }

    @Test
    void j9RingOfCrisisShieldsWhileLow() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.RING_OF_CRISIS);
        // Absorption from elsewhere, as a golden apple gives, is not the shields' to take away.
        p.m_7911_(4f);
        rig.game.tick(1);
        assertEquals(4, p.m_6103_(), 1e-4);
        // With the outside absorption cleared, 7 gives no shield and 6 gives 3 absorption.
        p.m_7911_(0f);
        p.m_21153_(7f);
        rig.game.tick(1);
        assertEquals(0, p.m_6103_(), 1e-4);
        p.m_21153_(6f);
        rig.game.tick(1);
        assertEquals(3, p.m_6103_(), 1e-4);
        // The 3 absorption is gone 59 ticks later and back the next tick, a 60-tick cycle while
        // the value stays at 6.
        rig.game.tick(59);
        assertEquals(0, p.m_6103_(), 1e-4);
        rig.game.tick(1);
        assertEquals(3, p.m_6103_(), 1e-4);
    }

    @Test
    void j9ClearHaloBuildsAbsorptionAfterQuietTicks() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.CLEAR_HALO);
        // The hit restarts the quiet count. 99 ticks give nothing and the 100th gives 1, then 1
        // more each 20 ticks. The 200 extra ticks stop at 4 rather than 12, which shows a cap of
        // 4.
        rig.mobHits(1f);
        rig.game.tick(99);
        assertEquals(0, p.m_6103_(), 1e-4);
        rig.game.tick(1);
        assertEquals(1, p.m_6103_(), 1e-4);
        rig.game.tick(20);
        assertEquals(2, p.m_6103_(), 1e-4);
        rig.game.tick(200);
        assertEquals(4, p.m_6103_(), 1e-4);
    }

    @Test
    void generatingBandRegeneratesWhileShielded() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.GENERATING_BAND);
        p.m_21153_(10f);
        ShieldSystem.add(p, "test", 1, 400, 1);
        rig.game.tick(60);
        assertEquals(12, p.m_21223_(), 1e-4); // Regeneration I: 1 HP each 50 ticks of its duration
    }
}
