/*
 * Tests curios that react to combat, eating and kills on a player built by CurioRig. Each test
 * equips curios with TestGame.equip and drives strikes, mob hits, item uses and kills through the
 * rig. It advances time with game.tick and then reads back stack counts, effects and attribute
 * values. Cooldowns are tested by repeating a trigger before and after a set number of ticks, so
 * each test's tick counts are tied to its curios' cooldown lengths. For the crit test, the event
 * handler's private RNG is reseeded to force the next crit roll.
 */
package com.rentanex.curiomod.curio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.event.ModEventHandler;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.FlaskCharges;
import com.rentanex.curiomod.stack.StackType;

import java.lang.reflect.Field;
import java.util.Random;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** J10–J14: curios that fire on hits, crits, eating/drinking and kills. */
class ProcCuriosTest {

    /** Fixes the seed of the mod's crit roll so its next draw is below (or not below) 0.10. */
    private static void nextCritRoll(boolean below) throws Exception {
        // The static RNG field is read by reflection, so renaming it or making it non-static makes
        // this lookup throw. Seeds are tried from 0 upward until a fresh Random with that seed
        // gives a first nextDouble on the wanted side of 0.10. Setting that seed on the shared
        // Random makes its next nextDouble repeat that first draw. This holds only if nothing else
        // draws from RNG before the strike.
        Field f = ModEventHandler.class.getDeclaredField("RNG");
        f.setAccessible(true);
        Random rng = (Random) f.get(null);
        long seed = 0;
        while ((new Random(seed).nextDouble() < 0.10) != below) seed++;
        rng.setSeed(seed);
    }

    @Test
    void j10OnHitProcs() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.WIRED_INHIBITOR);
        TestGame.equip(p, ModItems.BLOOD_TINGED_RING);
        TestGame.equip(p, ModItems.BUTCHERS_FETISH);
        LivingEntity zombie = rig.zombie();
        // The value 10 is set here and read back as 11 by m_21223_ one tick after the strike,
        // which shows a single on-hit gain of 1.
        p.m_21153_(10f);
        rig.strike(zombie, 1);
        assertEquals(1, zombie.m_21124_(MobEffects.f_19613_).m_19564_());
        assertEquals(30, zombie.m_21124_(MobEffects.f_19613_).m_19557_());
        rig.game.tick(1);
        assertEquals(11, p.m_21223_(), 1e-4);
        assertEquals(0.10, p.m_21133_(ModAttributes.CRIT_CHANCE.get()), 1e-9);
        assertEquals(0.40, p.m_21133_(ModAttributes.CRIT_DAMAGE.get()), 1e-9);
        // A second hit inside the 120-tick cooldown: no weakness.
        zombie.m_21195_(MobEffects.f_19613_);
        rig.game.tick(20);
        rig.strike(zombie, 1);
        assertNull(zombie.m_21124_(MobEffects.f_19613_));
    }

    @Test
    void j11OnHurtProcs() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.DISASTER_CONVERTER);
        TestGame.equip(p, ModItems.IMPACT_AUGMENT);
        TestGame.equip(p, ModItems.RED_DOE_SIGIL);
        FlaskCharges.set(p, 2);
        p.m_21153_(10f);
        rig.mobHits(2f);
        // Disaster Converter's shield is kept as 10 SHIELD stacks under its own source key.
        assertEquals(10, CurioRig.stacks(p, StackType.SHIELD, "disaster_converter"));
        assertEquals(10 - 2 * 0.95, p.m_6103_(), 1e-4); // 10 absorption spends the hit (Red Doe's Bulwark cuts it)
        assertEquals(10, p.m_21223_(), 1e-4);
        // Flask charges rise from the 2 set above to 3 from this one hit.
        assertEquals(3, FlaskCharges.get(p));
        assertEquals(1, CurioRig.stacks(p, StackType.OVERPOWER, "impact_augment"));
        // After 60 ticks the shield's absorption is gone, so the next hit meets no absorption.
        rig.game.tick(60);
        assertEquals(0, p.m_6103_(), 1e-4);
        // Within their cooldowns: no shield, no charge; Impact Augment adds its second and last.
        rig.mobHits(2f);
        assertEquals(0, p.m_6103_(), 1e-4);
        assertEquals(3, FlaskCharges.get(p));
        assertEquals(2, CurioRig.stacks(p, StackType.OVERPOWER, "impact_augment"));
        // These two extra hits only show that the OVERPOWER count stays at 2 for this source.
        rig.mobHits(1f);
        rig.mobHits(1f);
        assertEquals(2, CurioRig.stacks(p, StackType.OVERPOWER, "impact_augment"));
    }

    @Test
    void j12ModCritDrivesPointFocusAndFlawedBeautyFixesTheChance() throws Exception {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.POINT_FOCUS_RING);
        // A base crit chance of 1.0 makes every strike a crit, so the stack count reflects only
        // Point Focus's own limits.
        CurioRig.base(p, ModAttributes.CRIT_CHANCE.get(), 1.0);
        LivingEntity zombie = rig.zombie();
        rig.strike(zombie, 1);
        assertEquals(1, CurioRig.stacks(p, StackType.OVERPOWER, "point_focus_ring"));
        // A second crit 11 ticks later still leaves one stack.
        rig.game.tick(11);
        rig.strike(zombie, 1);
        assertEquals(1, CurioRig.stacks(p, StackType.OVERPOWER, "point_focus_ring"));

        // A fresh rig keeps Flawed Beauty's effect on the crit chance apart from Point Focus.
        CurioRig rig2 = new CurioRig();
        ServerPlayer q = rig2.player;
        TestGame.equip(q, ModItems.RING_OF_FLAWED_BEAUTY);
        CurioRig.base(q, ModAttributes.CRIT_CHANCE.get(), 1.0);
        rig2.game.tick(1);
        LivingEntity a = rig2.zombie();
        // nextCritRoll(false) puts the next draw at or above 0.10. A crit here would therefore
        // come only from the 1.0 base chance, and zombie a loses just the plain 5, going from 20
        // to 15.
        nextCritRoll(false);
        rig2.strike(a, 5);
        assertEquals(15, a.m_21223_(), 1e-4); // chance 1.0 overridden: no crit
        CurioRig.base(q, ModAttributes.CRIT_CHANCE.get(), 0.0);
        LivingEntity b = rig2.zombie();
        // nextCritRoll(true) puts the draw below 0.10, so with base chance 0 a crit can come only
        // through the ring. Then 5 × 2.3 = 11.5 damage leaves 8.5 of 20.
        nextCritRoll(true);
        rig2.strike(b, 5);
        assertEquals(20 - 5 * 2.3, b.m_21223_(), 1e-4); // chance 0 overridden: crit ×(1 + 0.3 + 10 Brutality)
    }

    @Test
    void j13EatingAndDrinkingPostConsumption() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.RING_OF_BONES);
        TestGame.equip(p, ModItems.ANASTASIJAS_INSPIRATION);
        // After 31 ticks of use Ring of Bones still shows 0 stacks. One more tick gives 2, so the
        // stacks appear only after the use has run its course.
        rig.use(Items.BREAD, 31);
        assertEquals(0, CurioRig.stacks(p, StackType.OVERPOWER, "ring_of_bones"));
        rig.game.tick(1);
        assertEquals(2, CurioRig.stacks(p, StackType.OVERPOWER, "ring_of_bones"));
        assertEquals(2, p.m_21124_(MobEffects.f_19598_).m_19564_());
        assertEquals(2, p.m_21124_(MobEffects.f_19596_).m_19564_());
        // After 160 ticks the effect is removed, so any copy of it afterwards can only come from
        // the potion use.
        rig.game.tick(160);
        p.m_21195_(MobEffects.f_19598_);
        rig.use(Items.POTION, 32);
        assertEquals(2, p.m_21124_(MobEffects.f_19598_).m_19564_());
        // A delta of 1 lets the remaining duration be off by one tick.
        assertEquals(79, p.m_21124_(MobEffects.f_19598_).m_19557_(), 1);
    }

    @Test
    void consumptionInsideTheCooldownDoesNotRefreshTheStacks() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.RING_OF_BONES);
        // The second bread falls inside the cooldown, so the stacks keep the first timer: two
        // remain after 286 ticks and are gone one tick later.
        rig.use(Items.BREAD, 32);
        rig.use(Items.BREAD, 32);
        rig.game.tick(286);
        assertEquals(2, CurioRig.stacks(p, StackType.OVERPOWER, "ring_of_bones"));
        rig.game.tick(1);
        assertEquals(0, CurioRig.stacks(p, StackType.OVERPOWER, "ring_of_bones"));
        // A flask drunk to its end finishes a use too, but is no food.
        rig.use(ModItems.FLASK.get(), 32);
        assertFalse(p.m_6117_());
        assertEquals(0, CurioRig.stacks(p, StackType.OVERPOWER, "ring_of_bones"));
    }

    @Test
    void j14KillProcs() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.METAL_DRIVER);
        TestGame.equip(p, ModItems.PROPULSION_LOOP);
        TestGame.equip(p, ModItems.DRAN_SCAVENGER_SIGIL);
        // A kill by no player gives nothing.
        LivingEntity other = rig.zombie();
        // The damage source is made from a second zombie. The 100 damage kills other, which the
        // assertFalse below confirms.
        other.m_6469_(rig.game.level.m_269111_().m_269333_(rig.zombie()), 100);
        assertFalse(other.m_6084_());
        assertEquals(0, CurioRig.stacks(p, StackType.QUICKHAND, "metal_driver"));
        assertEquals(0, CurioRig.stacks(p, StackType.PRECISION, "dran_scavenger_sigil"));

        // The first player kill gives each of the three curios one stack, while the effect checked
        // by assertNull is still absent.
        rig.strike(rig.zombie(), 100);
        assertEquals(1, CurioRig.stacks(p, StackType.QUICKHAND, "metal_driver"));
        assertEquals(1, CurioRig.stacks(p, StackType.OVERPOWER, "propulsion_loop"));
        assertEquals(1, CurioRig.stacks(p, StackType.PRECISION, "dran_scavenger_sigil"));
        assertNull(p.m_21124_(MobEffects.f_19598_));
        // A second kill 20 ticks later brings Propulsion Loop to 2 stacks, and the effect appears
        // at amplifier 1.
        rig.game.tick(20);
        rig.strike(rig.zombie(), 100);
        assertEquals(2, CurioRig.stacks(p, StackType.OVERPOWER, "propulsion_loop"));
        assertEquals(1, p.m_21124_(MobEffects.f_19598_).m_19564_());
        // Three more kills 11 ticks apart each add one QUICKHAND stack, so 1 + 3 = 4.
        for (int i = 0; i < 3; i++) {
            rig.game.tick(11);
            rig.strike(rig.zombie(), 100);
        }
        assertEquals(4, CurioRig.stacks(p, StackType.QUICKHAND, "metal_driver"));
    }

    @Test
    void hpThresholdIsCheckedBeforeTheCooldownIsSpent() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.DISASTER_CONVERTER);
        TestGame.equip(p, ModItems.RED_DOE_SIGIL);
        FlaskCharges.set(p, 2);
        // At 12 the hit meets neither threshold, so there is no shield and no charge. At 10 the
        // same 1-damage hit gives both. If the first hit had spent the cooldowns, the second would
        // give nothing.
        p.m_21153_(12f);
        rig.mobHits(1f);
        assertEquals(0, p.m_6103_(), 1e-4);
        assertEquals(2, FlaskCharges.get(p));
        p.m_21153_(10f);
        rig.mobHits(1f);
        assertEquals(10, CurioRig.stacks(p, StackType.SHIELD, "disaster_converter"));
        assertEquals(3, FlaskCharges.get(p));
    }

    @Test
    void stackCapsHoldPerSourceNotAcrossSources() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.IMPACT_AUGMENT);
        TestGame.equip(p, ModItems.RING_OF_BONES);
        // Three hits 10 ticks apart reach only Impact Augment's 2 stacks, and bread adds Ring of
        // Bones' own 2. DAMAGE_BONUS of 0.20 with both present shows one source's cap does not
        // limit the other.
        for (int i = 0; i < 3; i++) { rig.mobHits(1f); rig.game.tick(10); }
        rig.use(Items.BREAD, 32);
        assertEquals(2, CurioRig.stacks(p, StackType.OVERPOWER, "impact_augment"));
        assertEquals(2, CurioRig.stacks(p, StackType.OVERPOWER, "ring_of_bones"));
        assertEquals(0.20, p.m_21133_(ModAttributes.DAMAGE_BONUS.get()), 1e-9);
    }
}
