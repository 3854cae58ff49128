/*
 * Tests revive curios: a lethal 100-damage mob hit leaves the wearer alive at 1, and a later
 * lethal hit kills once the revive is spent. Band of Band also stops m_5634_ from raising the
 * value until 240 ticks pass. Black Cat Band adds an effect at amplifier 3, and three revive
 * curios share one cooldown.
 */
package com.rentanex.curiomod.curio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.registry.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

/** J15: revive curios on a lethal hit, and the one cooldown they share. */
class RevivesTest {

    @Test
    void j15BandOfBandRevivesBlocksHealingAndThenLetsTheNextLethalHitKill() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.BAND_BAND);
        rig.mobHits(100);
        assertFalse(p.isDead());
        assertEquals(1, p.m_21223_(), 1e-4);
        // m_5634_(4) leaves the value at 1 while the block holds. After 240 ticks the same call
        // raises it to 5.
        p.m_5634_(4);
        assertEquals(1, p.m_21223_(), 1e-4);
        rig.game.tick(240);
        p.m_5634_(4);
        assertEquals(5, p.m_21223_(), 1e-4);
        // This lethal hit kills, so the revive is not ready again 240 ticks after it fired.
        rig.mobHits(100);
        assertTrue(p.isDead());
    }

    @Test
    void j15BlackCatBandAndEffigyPendantRevive() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.BLACK_CAT_BAND);
        rig.mobHits(100);
        assertFalse(p.isDead());
        assertEquals(1, p.m_21223_(), 1e-4);
        assertEquals(3, p.m_21124_(MobEffects.f_19606_).m_19564_());

        CurioRig rig2 = new CurioRig();
        TestGame.equip(rig2.player, ModItems.EFFIGY_PENDANT);
        rig2.mobHits(100);
        assertFalse(rig2.player.isDead());
        assertEquals(1, rig2.player.m_21223_(), 1e-4);
    }

    @Test
    void oneReviveStartsTheSharedCooldownForEveryReviveCurio() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.EFFIGY_PENDANT);
        TestGame.equip(p, ModItems.BLACK_CAT_BAND);
        TestGame.equip(p, ModItems.BAND_BAND);
        rig.mobHits(100);
        assertFalse(p.isDead());
        // Whichever curio revived, the other two are on the same cooldown now.
        rig.game.tick(100);
        rig.mobHits(100);
        assertTrue(p.isDead());
    }
}
