/*
 * Exercises the mod's Iron's Spellbooks features end to end: attribute bonuses, mana gains,
 * spell-level boosts, cast and damage events, mana refunds and drains, and cooldown cuts by
 * school. Spellbooks is reached only by reflection through OtherMods. Spells are cast with cast,
 * levels are read with Spellcasting.levelFor, and cooldowns come back as remaining ticks. Most
 * tests raise max mana to 1000 and set mana directly before casting, so the results below are
 * worked from those numbers.
 */
package com.rentanex.curiomod.withmods;

import static com.rentanex.curiomod.withmods.OtherMods.call;
import static com.rentanex.curiomod.withmods.OtherMods.cast;
import static com.rentanex.curiomod.withmods.OtherMods.cooldown;
import static com.rentanex.curiomod.withmods.OtherMods.magic;
import static com.rentanex.curiomod.withmods.OtherMods.on;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.event.SpellDamageEvent;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.util.ShieldSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.CuriosStandIn;

/** J46 and J47: Iron's Spellbooks attributes, mana and bridges, through its stand-in; then the cooldown cuts. */
class SpellbooksJobsTest {
    private static final String FIREBALL = "irons_spellbooks:fireball";
    private static final String ICE_SPIKE = "irons_spellbooks:ice_spike";
    private static final String FORTIFY = "irons_spellbooks:fortify";
    private final TestGame game = TestGame.server();

    private static Attribute isb(String path) {
        return ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("irons_spellbooks", path));
    }

    /**
     * Mana is read through the entity's magic data on every call, so it reflects changes since the
     * last read.
     */
    private static float mana(Object player) { return (float) on(magic(player), "getMana"); }

    /** Eats bread to the end (a finished item use, and a consumption). */
    private void eat(ServerPlayer player) {
        player.m_36324_().m_38705_(10);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
        player.useItem(InteractionHand.MAIN_HAND);
        // Waiting 32 ticks lets the bread use run to its end. The cooldown test counts these ticks
        // against its numbers.
        game.tick(32);
    }

    /** The bkoverhaul stand-in's signal: an external crit on this tick, then the hit. */
    private static void externalCrit(ServerPlayer player, LivingEntity target) {
        // The current game time under bkoverhaul:crit_tick marks the hit on this same tick as an
        // external crit.
        player.getPersistentData().m_128356_("bkoverhaul:crit_tick", player.m_9236_().m_46467_());
        player.m_5706_(target);
    }

    @Test
    void firestonePowerAndCatalogerJewelMana() {
        ServerPlayer player = game.player();
        TestGame.equip(player, ModItems.FIRESTONE);
        assertEquals(1.1, player.m_21133_(isb("fire_spell_power")), 1e-9);

        // Max mana is raised to 1000 so the gains up to 300 in this test stay under the cap.
        player.m_21051_(isb("max_mana")).m_22100_(1000);
        on(magic(player), "setMana", 100f);
        TestGame.equip(player, ModItems.CATALOGER_JEWEL);
        game.tick(1);
        assertEquals(200f, mana(player));
        game.tick(159);
        assertEquals(200f, mana(player));
        game.tick(1);
        // The jewel adds 100 one tick after it is put on, then again 160 ticks later. After 1
        // tick, 100 becomes 200. It is still 200 at tick 160, and the 161st tick makes it 300.
        assertEquals(300f, mana(player));
    }

    @Test
    void spellLevelCastDamageSignetsAndDetonatingCord() {
        ServerPlayer player = game.player();
        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);
        player.m_21051_(isb("max_mana")).m_22100_(1000);
        on(magic(player), "setMana", 1000f);
        Object fireball = call("io.redspace.ironsspellbooks.api.registry.SpellRegistry", "getSpell", FIREBALL);
        // levelFor takes a spell, a caster and a base level. With no curio, base level 1 comes
        // back unchanged; with Alumni Ring it is 2.
        assertEquals(1, call("standin.ironsspellbooks.Spellcasting", "levelFor", fireball, player, 1));
        TestGame.equip(player, ModItems.ALUMNI_RING);
        assertEquals(2, call("standin.ironsspellbooks.Spellcasting", "levelFor", fireball, player, 1));

        List<SpellDamageEvent> hits = new ArrayList<>();
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, SpellDamageEvent.class, hits::add);
        // Combat Shield Generator is worn before the cast so the cast gives the 1-point value
        // asserted next.
        TestGame.equip(player, ModItems.COMBAT_SHIELD_GENERATOR);
        assertTrue(cast(player, FIREBALL, 1));
        assertEquals(1f, player.m_6103_());
        assertEquals(1, hits.size());
        assertSame(player, hits.get(0).getPlayer());
        // The zombie is the only one spawned, so the fireball's damage event names it as target.
        assertSame(zombie, hits.get(0).getTarget());
        // A fresh fireball cooldown is 200 ticks.
        assertEquals(200, cooldown(player, FIREBALL));

        // Faelin's Signet: a hit cuts fire and ice cooldowns by 2.5%; Faerin's: a crit by 10%.
        assertTrue(cast(player, FORTIFY, 1));
        TestGame.equip(player, ModItems.FAELINS_SIGNET);
        game.tick(20);
        player.m_5706_(zombie);
        // Twenty ticks take the fireball from 200 to 180. The hit cuts 2.5% of 180, which is 4.5
        // and rounds to 5, giving 175.
        assertEquals(180 - 5, cooldown(player, FIREBALL));
        // Fortify was cast at 400 just before the ticks and only ran down 20, since the signet
        // cuts fire and ice alone.
        assertEquals(380, cooldown(player, FORTIFY));
        game.tick(20);
        TestGame.equip(player, ModItems.FAERINS_SIGNET);
        externalCrit(player, zombie);
        // Twenty more ticks take 175 to 155. The crit is also a hit, so Faelin's cuts 2.5% of 155,
        // which is 3.875 and rounds to 4. Faerin's 15 is 10% of the 151 left, rounded, which
        // leaves 136.
        assertEquals(155 - 4 - 15, cooldown(player, FIREBALL));
        // Fortify only loses the 20 ticks, since neither signet cuts its school.
        assertEquals(360, cooldown(player, FORTIFY));

        // Detonating Cord: finishing an item use casts a fireball at the zombie.
        CuriosStandIn.unequip(player, "ring", 0);
        TestGame.equip(player, ModItems.DETONATING_CORD);
        game.tick(20);
        float before = zombie.m_21223_();
        eat(player);
        assertEquals(2, hits.size());
        // The cord's fireball posts a second damage event and takes 6 from the zombie's value read
        // before eating.
        assertEquals(before - 6f, zombie.m_21223_(), 1e-4);
    }

    /** Mana left from 500 after one fireball cast at this base level by a new player wearing the curios. */
    @SafeVarargs
    private float manaAfterFireball(int baseLevel, Supplier<? extends Item>... curios) {
        // Each call takes a new player, so the curios of one call do not carry into the next.
        ServerPlayer player = game.player();
        player.m_21051_(isb("max_mana")).m_22100_(1000);
        on(magic(player), "setMana", 500f);
        for (Supplier<? extends Item> curio : curios) TestGame.equip(player, curio);
        assertTrue(cast(player, FIREBALL, baseLevel));
        return mana(player);
    }

    @Test
    void burdenOfWarlockRefundsAndStoneOfRevelationDrainsTheManaSpent() {
        // A fireball spends 40 at level 1 and 64 at level 4, where Stone of Revelation casts it.
        assertEquals(460f, manaAfterFireball(1), 1e-3);
        // Burden of Warlock gives back 35% of the 40 spent: 460 + 14 = 474.
        assertEquals(460 + 0.35f * 40, manaAfterFireball(1, ModItems.BURDEN_OF_WARLOCK), 1e-3);
        // Cast straight at level 4, the fireball costs 64, leaving 436.
        assertEquals(436f, manaAfterFireball(4), 1e-3);
        // Stone of Revelation turns the level-1 request into a level-4 cast that spends 64, then
        // drains 10% more: 436 − 6.4 = 429.6.
        assertEquals(436 - 0.10f * 64, manaAfterFireball(1, ModItems.STONE_OF_REVELATION), 1e-3);
        // Together they net 35% − 10% = 25% of 64 back: 436 + 16 = 452. So the refund is taken on
        // the 64 actually spent, not on 40.
        assertEquals(436 + 0.25f * 64,
                manaAfterFireball(1, ModItems.STONE_OF_REVELATION, ModItems.BURDEN_OF_WARLOCK), 1e-3);
    }

    @Test
    void giftOfTheUnboundOffsetsAMultipliedSpellPenalty() {
        ServerPlayer player = game.player();
        TestGame.equip(player, ModItems.BURDEN_OF_STARGAZER);
        game.tick(1);
        assertEquals(0.5, player.m_21133_(isb("mana_regen")), 1e-9);
        TestGame.equip(player, ModItems.GIFT_OF_THE_UNBOUND);
        game.tick(1);
        // Burden of Stargazer leaves mana regen at 0.5; Gift of the Unbound brings it back to 1.0.
        assertEquals(1.0, player.m_21133_(isb("mana_regen")), 1e-9);
    }

    @Test
    void excessCoilLevelsEndWhenTheRingComesOff() {
        ServerPlayer player = game.player();
        Object fireball = call("io.redspace.ironsspellbooks.api.registry.SpellRegistry", "getSpell", FIREBALL);
        TestGame.equip(player, ModItems.EXCESS_COIL);
        ShieldSystem.add(player, "test", 4, 400, 4);
        game.tick(1);
        // With a shield added and one tick run, Excess Coil raises the fireball from level 1 to 2.
        assertEquals(2, call("standin.ironsspellbooks.Spellcasting", "levelFor", fireball, player, 1));
        CuriosStandIn.unequip(player, "ring", 0);
        game.tick(1);
        TestGame.equip(player, ModItems.EXCESS_COIL);
        // Putting the coil back on without a tick leaves level 1, so the extra level ended with
        // the removal and equipping alone does not bring it back.
        assertEquals(1, call("standin.ironsspellbooks.Spellcasting", "levelFor", fireball, player, 1));
    }

    @Test
    void cooldownCutsByKillConsumptionAndHitRoundWithAtLeastOneTick() {
        ServerPlayer player = game.player();
        player.m_21051_(isb("max_mana")).m_22100_(1000);
        on(magic(player), "setMana", 1000f);
        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);
        assertTrue(cast(player, FIREBALL, 1));
        assertTrue(cast(player, FORTIFY, 1));
        assertTrue(cast(player, ICE_SPIKE, 1));
        // After these 20 ticks the fireball has 180 left, fortify 380 and ice spike 80 (cast at
        // 100).
        game.tick(20);
        LivingEntity victim = game.spawn(EntityType.ZOMBIE);

        // Black Pawn Stamp: a kill cuts every school by 25%.
        TestGame.equip(player, ModItems.BLACK_PAWN_STAMP);
        victim.m_21153_(1f);
        player.m_5706_(victim);
        assertEquals(180 - 45, cooldown(player, FIREBALL));
        assertEquals(380 - 95, cooldown(player, FORTIFY));
        // 25% comes off each school: 180 − 45, 380 − 95 and 80 − 20.
        assertEquals(80 - 20, cooldown(player, ICE_SPIKE));

        // Burden of Rebel: a consumption cuts every school by 20% (the eating took 32 ticks).
        TestGame.equip(player, ModItems.BURDEN_OF_REBEL);
        eat(player);
        // Eating first runs 32 ticks: 135 becomes 103, 285 becomes 253 and 60 becomes 28. Then 20%
        // is cut, rounded: 20.6 to 21, 50.6 to 51, 5.6 to 6.
        assertEquals(103 - 21, cooldown(player, FIREBALL));
        assertEquals(253 - 51, cooldown(player, FORTIFY));
        assertEquals(28 - 6, cooldown(player, ICE_SPIKE));

        // Faelin's Signet on 3 ticks left: 2.5% rounds to 0 and is raised to 1; holy stays.
        game.tick(19);
        TestGame.equip(player, ModItems.FAELINS_SIGNET);
        player.m_5706_(zombie);
        // Nineteen ticks leave ice spike 3, fire 63 and fortify 183. For ice, 2.5% of 3 is 0.075,
        // which rounds to 0 and is raised to 1. For fire, 1.575 rounds to 2, giving 61.
        assertEquals(3 - 1, cooldown(player, ICE_SPIKE));
        assertEquals(63 - 2, cooldown(player, FIREBALL));
        assertEquals(183, cooldown(player, FORTIFY));
    }
}
