/*
 * Tests curios that act just by being worn, using a fresh CurioRig per test. Slots are filled
 * through TestGame and emptied through CuriosStandIn. Flat attribute bonuses are checked right
 * after equipping. Bonuses built from stacks or conditions are checked a server tick later, since
 * a tick applies them. Timed heals are measured by ticking until health changes. The last two
 * tests check that Gift of the Unbound cancels the Gambler's named damage penalty and no other
 * modifier.
 */
package com.rentanex.curiomod.curio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.CuriosStandIn;

/** J4–J7 and J18: curios that work while worn, and Gift of the Unbound's offsets. */
class PassiveCuriosTest {

    /**
     * Final value of the attribute with every modifier applied.
     */
    private static double attr(ServerPlayer p, net.minecraft.world.entity.ai.attributes.Attribute a) { return p.m_21133_(a); }

    @Test
    void j4PassiveAttributesComeAndGoWithTheSlot() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.DEAD_KINGS_MEMENTO);
        // Dead King's Memento adds 2 max health in the ring slot; emptying slot 0 takes it back to
        // 20.
        assertEquals(22, p.m_21233_(), 1e-4);
        CuriosStandIn.unequip(p, "ring", 0);
        assertEquals(20, p.m_21233_(), 1e-4);
        // Ring of Robust gives +1 max health and 2 on each of two other attributes, and all of
        // them go when it is unequipped.
        TestGame.equip(p, ModItems.RING_OF_ROBUST);
        assertEquals(21, p.m_21233_(), 1e-4);
        assertEquals(2, attr(p, Attributes.f_22284_), 1e-9);
        assertEquals(2, attr(p, Attributes.f_22285_), 1e-9);
        CuriosStandIn.unequip(p, "ring", 0);
        assertEquals(20, p.m_21233_(), 1e-4);
        assertEquals(0, attr(p, Attributes.f_22284_), 1e-9);
    }

    @Test
    void j5PassiveStacksFollowTheWearerAndHealth() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.BRAIDED_THORNS);
        // Braided Thorns gives 0.05 as soon as it is equipped; the extra 0.10 appears only after a
        // tick.
        assertEquals(0.05, attr(p, ModAttributes.CRIT_CHANCE.get()), 1e-9);
        rig.game.tick(1);
        assertEquals(0.15, attr(p, ModAttributes.CRIT_CHANCE.get()), 1e-9);

        TestGame.equip(p, ModItems.STRAND_OF_SINEW);
        rig.game.tick(1);
        // Strand of Sinew gives 0.10 at 20 health and nothing once health is 10.
        assertEquals(0.10, attr(p, ModAttributes.DAMAGE_BONUS.get()), 1e-9);
        p.m_21153_(10f);
        rig.game.tick(1);
        assertEquals(0.0, attr(p, ModAttributes.DAMAGE_BONUS.get()), 1e-9);
        rig.mobHits(10f);
        // The 10-point zombie hit takes 9.025 from 10 health, leaving 0.975.
        assertEquals(10 - 9.025, p.m_21223_(), 1e-4);
    }

    @Test
    void j6TickKeptBuffs() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.KYNETIC_CYCLE_STONE);
        rig.game.tick(1);
        // The effect sits at amplifier 1; after it is removed, the next tick puts it back.
        assertEquals(1, p.m_21124_(MobEffects.f_19596_).m_19564_());
        p.m_21195_(MobEffects.f_19596_);
        rig.game.tick(1);
        assertNotNull(p.m_21124_(MobEffects.f_19596_));
        assertEquals(1, p.m_21124_(MobEffects.f_19596_).m_19564_());

        // Haymaker's Ring follows the base value set here: 10 gives 0.04 and 40 gives 0.12, each
        // read a tick after the change.
        CurioRig.base(p, Attributes.f_22284_, 10);
        TestGame.equip(p, ModItems.HAYMAKERS_RING);
        rig.game.tick(1);
        assertEquals(0.04, attr(p, ModAttributes.DAMAGE_BONUS.get()), 1e-9);
        CurioRig.base(p, Attributes.f_22284_, 40);
        rig.game.tick(1);
        assertEquals(0.12, attr(p, ModAttributes.DAMAGE_BONUS.get()), 1e-9);
    }

    /** Ticks until the player's health changes, up to 200; -1 if it never does. */
    private static int ticksToHeal(CurioRig rig, ServerPlayer p) {
        // Exact float comparison is enough, because any heal changes the stored value.
        float before = p.m_21223_();
        for (int i = 1; i <= 200; i++) {
            rig.game.tick(1);
            if (p.m_21223_() != before) return i;
        }
        return -1;
    }

    @Test
    void j7TimedHealsEvery200Ticks() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.RING_OF_PHANTOM_PAIN);
        p.m_21153_(10f);
        // Only the fact of the first heal is checked, since the timer may already be running; the
        // next heal comes exactly 200 ticks later.
        assertNotEquals(-1, ticksToHeal(rig, p));
        // Ring of Phantom Pain heals 2 each time.
        assertEquals(12, p.m_21223_(), 1e-4);
        assertEquals(200, ticksToHeal(rig, p));
        assertEquals(14, p.m_21223_(), 1e-4);

        CuriosStandIn.unequip(p, "ring", 0);
        TestGame.equip(p, ModItems.DREAD_FONT);
        p.m_21153_(4f);
        assertEquals(200, ticksToHeal(rig, p));
        // From 4 of 20 health the heal is 3.
        assertEquals(7, p.m_21223_(), 1e-4);
        assertEquals(200, ticksToHeal(rig, p));
        assertEquals(9, p.m_21223_(), 1e-4); // 7/20: two 25% steps missing, 10%
    }

    @Test
    void j18BurdenPenaltyIsOffsetByGiftOfTheUnbound() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.BURDEN_OF_GAMBLER);
        rig.game.tick(1);
        // The Gambler's burden gives -0.15 damage bonus and 0.60 crit damage.
        assertEquals(-0.15, attr(p, ModAttributes.DAMAGE_BONUS.get()), 1e-9);
        assertEquals(0.60, attr(p, ModAttributes.CRIT_DAMAGE.get()), 1e-9);
        TestGame.equip(p, ModItems.GIFT_OF_THE_UNBOUND);
        rig.game.tick(1);
        // The gift cancels only the -0.15; crit damage stays at 0.60.
        assertEquals(0.0, attr(p, ModAttributes.DAMAGE_BONUS.get()), 1e-9);
        assertEquals(0.60, attr(p, ModAttributes.CRIT_DAMAGE.get()), 1e-9);
    }

    @Test
    void giftOffsetsOnlyNamedPenaltiesAndLetsThemBackWhenRemoved() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        // An unnamed -0.2 modifier from no curio, to show that the gift leaves it alone.
        p.m_21051_(ModAttributes.DAMAGE_BONUS.get()).m_22118_(new AttributeModifier(UUID.randomUUID(),
                "some_other_debuff", -0.2, AttributeModifier.Operation.ADDITION));
        TestGame.equip(p, ModItems.GIFT_OF_THE_UNBOUND);
        TestGame.equip(p, ModItems.BURDEN_OF_GAMBLER);
        rig.game.tick(1);
        // Only the gambler's named penalty is offset; the unnamed −0.2 stays.
        assertEquals(-0.2, attr(p, ModAttributes.DAMAGE_BONUS.get()), 1e-9);
        // The burden comes off while the gift stays: no leftover counter bonus.
        CuriosStandIn.unequip(p, "ring", 0);
        rig.game.tick(1);
        // No leftover +0.15 from the gift once the burden is gone.
        assertEquals(-0.2, attr(p, ModAttributes.DAMAGE_BONUS.get()), 1e-9);
        // The gift comes off: its counter is gone within a second and the burden's penalty returns.
        TestGame.equip(p, ModItems.BURDEN_OF_GAMBLER);
        rig.game.tick(1);
        // Emptying the amulet slot removes the gift; 20 ticks later the penalty is back: -0.2 -
        // 0.15 = -0.35.
        CuriosStandIn.unequip(p, "amulet", 0);
        rig.game.tick(20);
        assertEquals(-0.35, attr(p, ModAttributes.DAMAGE_BONUS.get()), 1e-9);
    }
}
