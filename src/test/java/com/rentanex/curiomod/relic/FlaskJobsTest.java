/*
 * Exercises the flask end to end on a test server. Each test builds players through TestGame and
 * drives them through login events, hand use, packets sent over a client connection hooked to one
 * player, damage and respawn. It then checks charges, the socketed heart and tear, health, food,
 * stacks and action-bar keys. The helpers count items, socket an item by using it from the off
 * hand, hold a drink until its use ends, and hurt a player before letting 11 ticks pass.
 * FlaskRulesTest reuses the static helpers. Each test instance gets its own server, and the static
 * client connection is cleared after every test.
 */
package com.rentanex.curiomod.relic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.network.ModNetwork;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModEffects;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import java.util.function.Consumer;

import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J25–J32: the flask, its hearts and tears, driven through login, item use, packets, hurts and respawn. */
class FlaskJobsTest {
    /**
     * JUnit 5 makes a new instance for each test method by default, so every test gets a fresh
     * level; players from game.player() join it.
     */
    final TestGame game = TestGame.server();

    /**
     * SimpleChannel.clientConnection is static, so a test that routes packets to its player would
     * otherwise leave later tests sending to that stale player.
     */
    @AfterEach
    void detachClient() { SimpleChannel.clientConnection = null; }

    // ---- helpers ----

    static Item flask() { return ModItems.FLASK.get(); }

    /**
     * Each call makes a new single-item stack from the registry map, so tests can check identity
     * and counts without sharing a stack.
     */
    static ItemStack heart(ReagentType r) { return new ItemStack(ModItems.REAGENTS.get(r).get()); }

    static ItemStack tear(TearType t) { return new ItemStack(ModItems.TEARS.get(t).get()); }

    /**
     * Walks every slot the inventory reports and adds the counts of stacks whose item is exactly
     * this one, so one stack of 64 adds 64 and no match gives 0.
     */
    static int count(Player p, Item item) {
        int n = 0;
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) {
            ItemStack s = p.m_150109_().m_8020_(i);
            if (s.m_41720_() == item) n += s.m_41613_();
        }
        return n;
    }

    /**
     * Fails the test if nothing was shown, then reads the translation key of the last action-bar
     * message; the cast expects that message to be a translatable component.
     */
    static String actionBarKey(Player p) {
        assertNotNull(p.actionBar);
        return ((TranslatableContents) p.actionBar.getContents()).getKey();
    }

    /** A player loaded with its saved inventory joins: placed in the level, then PlayerLoggedInEvent. */
    ServerPlayer login(Consumer<ServerPlayer> saved) {
        // The player exists before it is in the level, so the saved inventory can be filled first,
        // as on a real join.
        ServerPlayer p = new ServerPlayer(game.level);
        saved.accept(p);
        game.level.m_7967_(p);
        // The login handler sees the loaded items here; j25 checks that it adds a flask only when
        // none is present and drops one when there is no room.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    /** Right-clicks the held item in the off hand (main hand keeps the flask). */
    static void useOffhand(Player p, ItemStack stack) {
        // Writing straight into the off-hand list replaces whatever was there; using that hand is
        // how hearts and tears get socketed into the flask.
        p.m_150109_().f_35976_.set(0, stack);
        p.useItem(InteractionHand.OFF_HAND);
    }

    /** Right-clicks the main hand, then runs server ticks while the use lasts; returns those ticks. */
    int drink(ServerPlayer p) { return drink(game, p); }

    static int drink(TestGame game, ServerPlayer p) {
        p.useItem(InteractionHand.MAIN_HAND);
        int ticks = 0;
        // The 200-tick cap makes a use that never ends fail the tick-count check instead of
        // hanging the test; a refused use returns 0 at once.
        while (p.m_6117_() && ticks < 200) { game.tick(1); ticks++; }
        return ticks;
    }

    void hurt(Player p, float amount) { hurt(game, p, amount); }

    static void hurt(TestGame game, Player p, float amount) {
        // Generic damage from the level's damage sources; the 11 ticks afterwards let delayed
        // reactions to the hit run before the caller checks.
        p.m_6469_(game.level.m_269111_().m_269264_(), amount);
        game.tick(11);
    }

    // ---- jobs ----

    @Test
    void j25_loginGivesAFlaskOnlyToPlayersWithout() {
        // A player made by game.player() already holds exactly one flask.
        assertEquals(1, count(game.player(), flask()));
        // A saved flask in slot 20 means login adds none, so the count stays 1.
        assertEquals(1, count(login(p -> p.m_150109_().f_35974_.set(20, new ItemStack(flask()))), flask()));
        // Every main-inventory slot holds 64 of one item, so there is no room and the flask is not
        // placed in the inventory.
        ServerPlayer full = login(p -> p.m_150109_().f_35974_.replaceAll(s -> new ItemStack(Items.f_42416_, 64)));
        assertEquals(0, count(full, flask()));
        // Instead, exactly one flask item entity lies in the level.
        assertEquals(1, game.level.entities().stream()
                .filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == flask()).count());
    }

    @Test
    void j26_rightClickDrinksTheFlask() {
        ServerPlayer p = game.player();
        // Health 10 and food 10 leave room to see both the drink's heal and its food gain.
        p.m_21153_(10);
        p.m_36324_().m_38705_(10);
        // A plain drink lasts 32 ticks and takes one of the default 3 charges, leaving 2.
        assertEquals(32, drink(p));
        assertEquals(2, FlaskCharges.get(p));
        assertEquals(12, p.m_36324_().m_38702_());
        // Health is still 10 when the use ends because the heal comes in steps afterwards: 13
        // after 3 ticks, 16 after 4 more, then the 20 cap within 40.
        assertEquals(10, p.m_21223_());
        game.tick(3);
        assertEquals(13, p.m_21223_());
        game.tick(4);
        assertEquals(16, p.m_21223_());
        game.tick(40);
        assertEquals(20, p.m_21223_());

        ServerPlayer fastHeart = game.player();
        useOffhand(fastHeart, heart(ReagentType.BLOODLESS));
        // A Bloodless heart, or an equipped Celerity Stone, halves the drink to 16 ticks.
        assertEquals(16, drink(fastHeart));
        ServerPlayer celerity = game.player();
        TestGame.equip(celerity, ModItems.CELERITY_STONE);
        assertEquals(16, drink(celerity));
    }

    @Test
    void j27_rKeyPacketsDrinkFromTheInventoryAndRestoreTheHotbar() {
        ServerPlayer p = game.player();
        var inv = p.m_150109_();
        ItemStack bread = new ItemStack(Items.BREAD);
        // The flask leaves the hotbar for slot 20 and bread takes slot 0, so the key has to fetch
        // the flask from the main inventory; the hooked connection then delivers packets as if
        // they came from p.
        inv.f_35974_.set(20, inv.f_35974_.get(0));
        inv.f_35974_.set(0, bread);
        SimpleChannel.clientConnection = () -> p;

        ModNetwork.CHANNEL.sendToServer(new ModNetwork.UseFlaskPacket());
        assertTrue(p.m_6117_());
        // While the drink runs, the selected item is the flask swapped in from slot 20.
        assertSame(flask(), inv.m_36056_().m_41720_());
        game.tick(32);
        assertFalse(p.m_6117_());
        assertEquals(2, FlaskCharges.get(p));
        // After 32 ticks the same bread instance is back in slot 0 and the flask is back in slot
        // 20.
        assertSame(bread, inv.f_35974_.get(0));
        assertSame(flask(), inv.f_35974_.get(20).m_41720_());

        ModNetwork.CHANNEL.sendToServer(new ModNetwork.UseFlaskPacket());
        game.tick(10);
        // Key up after 10 ticks stops the use early, and the swap is undone just as it is on
        // finish.
        ModNetwork.CHANNEL.sendToServer(new ModNetwork.StopFlaskPacket());
        assertFalse(p.m_6117_());
        assertSame(bread, inv.f_35974_.get(0));
        assertSame(flask(), inv.f_35974_.get(20).m_41720_());
        game.tick(40);
        // The cut-short drink spent no charge, even 40 ticks later.
        assertEquals(2, FlaskCharges.get(p));

        // At 0 charges the key goes through the flask's own use: the empty message, no drink, and
        // the hotbar back as it was.
        FlaskCharges.set(p, 0);
        ModNetwork.CHANNEL.sendToServer(new ModNetwork.UseFlaskPacket());
        assertFalse(p.m_6117_());
        assertEquals("item.remnantcurios.flask.empty", actionBarKey(p));
        // The selected slot is still 0, because the refused use leaves no swap behind.
        assertEquals(0, inv.f_35977_);
        assertSame(bread, inv.f_35974_.get(0));
        assertSame(flask(), inv.f_35974_.get(20).m_41720_());
    }

    @Test
    void j28_chargesRechargeRefillAndFollowCuriosAndHeart() {
        ServerPlayer p = game.player();
        drink(p);
        game.tick(2398);
        // After one drink, a charge returns on the 2399th tick after the drink ends, not on the
        // 2398th.
        assertEquals(2, FlaskCharges.get(p));
        game.tick(1);
        assertEquals(3, FlaskCharges.get(p));
        drink(p);
        // After the second drink takes a charge, this call leaves the count at the max of 3.
        p.m_6145_(false, true);
        assertEquals(3, FlaskCharges.get(p));

        ServerPlayer fae = game.player();
        TestGame.equip(fae, ModItems.FAE_SHAMAN);
        ServerPlayer emergency = game.player();
        TestGame.equip(emergency, ModItems.EMERGENCY_SWITCH);
        ServerPlayer betrayal = game.player();
        TestGame.equip(betrayal, ModItems.COST_OF_BETRAYAL);
        // Curios change the max to 5 with Fae Shaman, 7 with Emergency Switch and 1 with Cost of
        // Betrayal; Cost of Betrayal also sets the recharge to 1200 ticks.
        assertEquals(5, FlaskCharges.max(fae));
        assertEquals(7, FlaskCharges.max(emergency));
        assertEquals(1, FlaskCharges.max(betrayal));
        assertEquals(1200, FlaskCharges.rechargeTicks(betrayal));

        ServerPlayer crimson = game.player();
        useOffhand(crimson, heart(ReagentType.CRIMSON));
        crimson.m_6145_(false, true);
        // The Crimson heart lifts the max to 8, which the same refilling call reaches.
        assertEquals(8, FlaskCharges.get(crimson));
        drink(crimson);
        game.tick(2998);
        // With Crimson socketed, a charge takes 2999 ticks to return instead of 2399.
        assertEquals(7, FlaskCharges.get(crimson));
        game.tick(1);
        assertEquals(8, FlaskCharges.get(crimson));
    }

    @Test
    void j29_socketingByRightClickAndByCraftingWithAMenuOpen() {
        ServerPlayer p = game.player();
        ItemStack crimson = heart(ReagentType.CRIMSON);
        useOffhand(p, crimson);
        // Socketing Crimson over the default Dragon heart empties the off hand, gives one Dragon
        // heart back and shows the socketed key.
        assertSame(ReagentType.CRIMSON, FlaskData.reagent(p));
        assertTrue(p.m_150109_().f_35976_.get(0).m_41619_());
        assertEquals(1, count(p, ModItems.REAGENTS.get(ReagentType.DRAGON).get()));
        assertEquals("item.remnantcurios.flask.socketed", actionBarKey(p));
        useOffhand(p, heart(ReagentType.CRIMSON));
        // Using the same heart again is refused: the stack keeps its single item and the
        // already-socketed key shows.
        assertEquals("item.remnantcurios.flask.already_socketed", actionBarKey(p));
        assertEquals(1, p.m_150109_().f_35976_.get(0).m_41613_());
        useOffhand(p, tear(TearType.SPIKED_CRACKED));
        assertSame(TearType.SPIKED_CRACKED, FlaskData.tear(p));
        assertTrue(p.m_150109_().f_35976_.get(0).m_41619_());

        // Crafting by the shipped recipe at a smithing table: flask as the base, the heart added.
        SmithingMenu table = new SmithingMenu(p);
        // Slot 1 holds the flask base and slot 2 the Void heart; setting this menu as the player's
        // open menu lets the crafting hook find the heart there.
        table.f_38839_.get(1).m_5852_(new ItemStack(flask()));
        Slot heartSlot = table.f_38839_.get(2);
        heartSlot.m_5852_(heart(ReagentType.VOID));
        p.f_36096_ = table;
        // Cleared so that the key checked below can only come from the craft.
        p.actionBar = null;
        // Taking the result yields a flask, sockets Void, empties the heart slot and returns the
        // Crimson heart it replaced.
        assertSame(flask(), table.take().m_41720_());
        assertSame(ReagentType.VOID, FlaskData.reagent(p));
        assertTrue(heartSlot.m_7993_().m_41619_());
        assertEquals(1, count(p, ModItems.REAGENTS.get(ReagentType.CRIMSON).get()));
        assertEquals("item.remnantcurios.flask.socketed", actionBarKey(p));

        // The last heart or tear in hotbar slot 0, the first free slot once it is used, still
        // hands the old one back.
        ServerPlayer last = game.player();
        var inv = last.m_150109_();
        // The flask moves to slot 8, and slot 0 gets one heart or tear each round; once used, slot
        // 0 is empty and is the first free slot a returned item could land in.
        inv.f_35974_.set(8, inv.f_35974_.get(0));
        for (ItemStack held : new ItemStack[] {heart(ReagentType.SIPHON), tear(TearType.SPIKED_CRACKED), tear(TearType.PURIFYING_CRYSTAL)}) {
            inv.f_35974_.set(0, held);
            last.useItem(InteractionHand.MAIN_HAND);
            assertTrue(inv.f_35974_.get(0).m_41619_());
        }
        assertSame(ReagentType.SIPHON, FlaskData.reagent(last));
        assertSame(TearType.PURIFYING_CRYSTAL, FlaskData.tear(last));
        // Siphon replaced Dragon and Purifying replaced Spiked, so one Dragon heart and one Spiked
        // tear came back.
        assertEquals(1, count(last, ModItems.REAGENTS.get(ReagentType.DRAGON).get()));
        assertEquals(1, count(last, ModItems.TEARS.get(TearType.SPIKED_CRACKED).get()));
    }

    /** A player with the heart socketed at 10/20 HP who drank once. */
    ServerPlayer drank(ReagentType r) {
        ServerPlayer p = game.player();
        // Dragon is socketed by default and a repeat would be refused, so only the other hearts
        // are socketed first.
        if (r != ReagentType.DRAGON) useOffhand(p, heart(r));
        p.m_21153_(10);
        drink(p);
        return p;
    }

    @Test
    void j30_heartEffects() {
        ServerPlayer bloodless = drank(ReagentType.BLOODLESS);
        // Bloodless gives 25 Bulwark from the heart source; it survives two hits of 1 and is gone
        // on the third.
        assertEquals(25, Stacks.fromSource(bloodless, StackType.BULWARK, ReagentEffects.SOURCE));
        hurt(bloodless, 1);
        hurt(bloodless, 1);
        assertEquals(25, Stacks.fromSource(bloodless, StackType.BULWARK, ReagentEffects.SOURCE));
        hurt(bloodless, 1);
        assertEquals(0, Stacks.fromSource(bloodless, StackType.BULWARK, ReagentEffects.SOURCE));

        // Siphon gives 4 lifesteal, Profane gives 2, and Shielded leaves m_6103_ at 20.
        assertEquals(4, Stacks.fromSource(drank(ReagentType.SIPHON), StackType.LIFESTEAL, ReagentEffects.SOURCE));
        assertEquals(2, Stacks.fromSource(drank(ReagentType.PROFANE), StackType.LIFESTEAL, ReagentEffects.SOURCE));
        assertEquals(20, drank(ReagentType.SHIELDED).m_6103_());

        ServerPlayer voidHeart = drank(ReagentType.VOID);
        // Void gives 10 Bulwark; after health is set to 8, nothing heals for 58 ticks, and 6
        // health arrives on the 59th.
        assertEquals(10, Stacks.fromSource(voidHeart, StackType.BULWARK, ReagentEffects.SOURCE));
        voidHeart.m_21153_(8);
        game.tick(58);
        assertEquals(8, voidHeart.m_21223_());
        game.tick(1);
        assertEquals(14, voidHeart.m_21223_());

        ServerPlayer decayed = drank(ReagentType.DECAYED);
        decayed.m_6469_(game.level.m_269111_().m_269264_(), 1);
        game.tick(1);
        // Decayed answers a hit of 1 with MobEffects.f_19605_ at amplifier 2 within one tick, and
        // health then reads 11.
        assertEquals(2, decayed.m_21124_(MobEffects.f_19605_).m_19564_());
        assertEquals(11, decayed.m_21223_());

        ServerPlayer enlarged = drank(ReagentType.ENLARGED);
        // Health is forced low after each drink so the delayed heal, which lands within 30 ticks,
        // starts from a known value: 1 becomes 19 and 2 becomes 14.
        enlarged.m_21153_(1);
        ServerPlayer crimson = drank(ReagentType.CRIMSON);
        crimson.m_21153_(2);
        game.tick(30);
        assertEquals(19, enlarged.m_21223_(), 1e-3); // 6 flat + 60% of 20
        assertEquals(14, crimson.m_21223_(), 1e-3); // 6 flat + 30% of 20
        ServerPlayer resonating = drank(ReagentType.RESONATING);
        resonating.m_21153_(20);
        game.tick(1);
        // Resonating gives a 0.5 healing bonus at full health and drops it to 0 after one tick at
        // 10 health.
        assertEquals(0.5, resonating.m_21133_(ModAttributes.HEALING_BONUS.get()), 1e-9);
        resonating.m_21153_(10);
        game.tick(1);
        assertEquals(0.0, resonating.m_21133_(ModAttributes.HEALING_BONUS.get()), 1e-9);

        ServerPlayer captain = game.player();
        TestGame.equip(captain, ModItems.CAPTAINS_INSIGNIA);
        captain.m_21153_(6);
        hurt(captain, 1);
        // With Captain's Insignia on and health at 6, a hit of 1 leaves 2 charges instead of the
        // default 3.
        assertEquals(2, FlaskCharges.get(captain));
    }

    /** A player with the tear socketed who drank once. */
    ServerPlayer drankTear(TearType t) {
        ServerPlayer p = game.player();
        useOffhand(p, tear(t));
        drink(p);
        return p;
    }

    @Test
    void j31_tearEffects() {
        // Spiked Cracked gives 1 Overpower from the tear source.
        assertEquals(1, Stacks.fromSource(drankTear(TearType.SPIKED_CRACKED), StackType.OVERPOWER, TearEffects.SOURCE));
        ServerPlayer opaline = drankTear(TearType.OPALINE_BUBBLETEAR);
        // Opaline gives 25 Bulwark, which a single hit removes.
        assertEquals(25, Stacks.fromSource(opaline, StackType.BULWARK, TearEffects.SOURCE));
        hurt(opaline, 1);
        assertEquals(0, Stacks.fromSource(opaline, StackType.BULWARK, TearEffects.SOURCE));
        // Purifying Crystal applies the mod's immunity effect for 80 ticks, give or take 1.
        assertEquals(80, drankTear(TearType.PURIFYING_CRYSTAL).m_21124_(ModEffects.IMMUNITY.get()).m_19557_(), 1);

        ServerPlayer bubble = drankTear(TearType.CRIMSON_BUBBLETEAR);
        game.tick(25); // the Dragon heal has landed
        for (int i = 0; i < 2; i++) { // 9/20 hit for 1, then 1 + 5% healed back; the 160-tick cooldown between
            bubble.m_21153_(9);
            hurt(bubble, 1);
            game.tick(150);
            assertEquals(10, bubble.m_21223_(), 1e-3);
        }
    }

    @Test
    void j32_flaskHeartAndTearSurviveDeathAndLeavingTheEnd() {
        ServerPlayer p = game.player();
        useOffhand(p, heart(ReagentType.VOID));
        useOffhand(p, tear(TearType.SPIKED_CRACKED));
        // 100 damage kills the 20-health player outright.
        p.m_6469_(game.level.m_269111_().m_269264_(), 100);
        assertTrue(p.isDead());
        // No flask is dropped on death; the player respawned from it holds one flask with its
        // heart and tear unchanged.
        assertTrue(game.level.entities().stream().noneMatch(e -> e instanceof ItemEntity i
                && i.m_32055_().m_41720_() == flask()));
        ServerPlayer respawned = game.server.respawn(p);
        assertEquals(1, count(respawned, flask()));
        assertSame(ReagentType.VOID, FlaskData.reagent(respawned));
        assertSame(TearType.SPIKED_CRACKED, FlaskData.tear(respawned));

        // Leaving the End clones a living player: the heart and tear carry over as well.
        ServerPlayer traveller = game.player();
        useOffhand(traveller, heart(ReagentType.CRIMSON));
        useOffhand(traveller, tear(TearType.SPIKED_CRACKED));
        ServerPlayer back = game.server.respawn(traveller);
        assertSame(ReagentType.CRIMSON, FlaskData.reagent(back));
        assertSame(TearType.SPIKED_CRACKED, FlaskData.tear(back));
    }
}
