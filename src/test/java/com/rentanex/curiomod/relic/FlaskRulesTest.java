/*
 * Pins down the edge cases beneath the flask jobs, using FlaskJobsTest's static helpers on a
 * server of its own. The key helper hooks the client connection to one player and sends a use or
 * stop packet, so key presses and right-clicks can mix in one test. The tests cover an empty
 * flask, clamping when a heart lowers the max, refusing a repeat heart or tear by use and by
 * crafting, undoing the hotbar swap, and heart windows that run out.
 */
package com.rentanex.curiomod.relic;

import static com.rentanex.curiomod.relic.FlaskJobsTest.actionBarKey;
import static com.rentanex.curiomod.relic.FlaskJobsTest.count;
import static com.rentanex.curiomod.relic.FlaskJobsTest.flask;
import static com.rentanex.curiomod.relic.FlaskJobsTest.heart;
import static com.rentanex.curiomod.relic.FlaskJobsTest.tear;
import static com.rentanex.curiomod.relic.FlaskJobsTest.useOffhand;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.network.ModNetwork;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The rules beneath J25–J32: empty flask, charge clamping, re-socketing, hotbar restore, heart windows. */
class FlaskRulesTest {
    final TestGame game = TestGame.server();

    /**
     * key leaves the static connection pointing at its last player, so it is cleared after each
     * test.
     */
    @AfterEach
    void detachClient() { SimpleChannel.clientConnection = null; }

    int drink(ServerPlayer p) { return FlaskJobsTest.drink(game, p); }

    /**
     * Rebinds the connection on every call, so the packet always reaches the player passed in.
     */
    void key(ServerPlayer p, boolean down) {
        SimpleChannel.clientConnection = () -> p;
        ModNetwork.CHANNEL.sendToServer(down ? new ModNetwork.UseFlaskPacket() : new ModNetwork.StopFlaskPacket());
    }

    @Test
    void anEmptyFlaskIsRefusedOnRightClickAndGivesNothingByKey() {
        ServerPlayer p = game.player();
        // Three drinks use up the default 3 charges.
        for (int i = 0; i < 3; i++) drink(p);
        assertEquals(0, FlaskCharges.get(p));
        // Right-clicking an empty flask returns FAIL and never starts a use.
        assertEquals(InteractionResult.FAIL, p.useItem(InteractionHand.MAIN_HAND));
        assertFalse(p.m_6117_());
        assertEquals("item.remnantcurios.flask.empty", actionBarKey(p));

        game.tick(30); // the last drink's heal has landed
        p.m_21153_(10);
        p.m_36324_().m_38705_(10);
        key(p, true);
        game.tick(60);
        assertEquals(10, p.m_21223_());
        assertEquals(10, p.m_36324_().m_38702_());
        // A key press with no charges changes neither the health nor the food of 10, even after 60
        // ticks, and charges stay at 0.
        assertEquals(0, FlaskCharges.get(p));
    }

    @Test
    void chargesAreClampedWhenTheMaxShrinks() {
        ServerPlayer p = game.player();
        useOffhand(p, heart(ReagentType.CRIMSON));
        p.m_6145_(false, true);
        assertEquals(8, FlaskCharges.get(p));
        useOffhand(p, heart(ReagentType.DRAGON));
        // Swapping back to Dragon lowers the max to 3, and the stored 8 is cut down to 3; the next
        // drink then goes from 3 to 2.
        assertEquals(3, FlaskCharges.get(p));
        drink(p);
        assertEquals(2, FlaskCharges.get(p));
    }

    @Test
    void theSameHeartOrTearTwiceUsesNothing() {
        ServerPlayer p = game.player();
        useOffhand(p, tear(TearType.PURIFYING_CRYSTAL));
        ItemStack again = tear(TearType.PURIFYING_CRYSTAL);
        useOffhand(p, again);
        // The second identical tear keeps its single item and shows the already-socketed key.
        assertEquals(1, again.m_41613_());
        assertEquals("item.remnantcurios.flask.already_socketed", actionBarKey(p));

        // Crafting: the first card found is the socketed heart, so nothing is taken, not even the later tear.
        AbstractContainerMenu menu = new AbstractContainerMenu();
        Slot same = menu.m_38897_(new Slot(heart(ReagentType.DRAGON)));
        Slot other = menu.m_38897_(new Slot(tear(TearType.SPIKED_CRACKED)));
        p.f_36096_ = menu;
        p.actionBar = null;
        ItemStack crafted = new ItemStack(flask());
        // The flask item's hook runs on a new flask stack with this level and player; it finds the
        // heart first, sees it already socketed and takes nothing, so both slots stay full and no
        // message is set.
        crafted.m_41720_().m_7836_(crafted, game.level, p);
        assertEquals(1, same.m_7993_().m_41613_());
        assertEquals(1, other.m_7993_().m_41613_());
        assertSame(TearType.PURIFYING_CRYSTAL, FlaskData.tear(p));
        assertNull(p.actionBar);
        assertEquals(0, count(p, ModItems.REAGENTS.get(ReagentType.DRAGON).get()));
    }

    @Test
    void theHotbarIsRestoredInBothSwapCases() {
        // Flask on the hotbar: it is selected, then the old selection comes back on finish and on key up.
        ServerPlayer p = game.player();
        Inventory inv = p.m_150109_();
        inv.f_35974_.set(4, inv.f_35974_.get(0));
        inv.f_35974_.set(0, new ItemStack(Items.BREAD));
        key(p, true);
        // With the flask in hotbar slot 4, the key selects 4, and the finished drink selects 0
        // again.
        assertEquals(4, inv.f_35977_);
        game.tick(32);
        assertEquals(0, inv.f_35977_);
        key(p, true);
        game.tick(5);
        key(p, false);
        assertFalse(p.m_6117_());
        // A second press released after 5 ticks also stops the use and selects 0 again.
        assertEquals(0, inv.f_35977_);

        // Key down while another item is in use: no swap, the use goes on.
        ServerPlayer q = game.player();
        Inventory qi = q.m_150109_();
        ItemStack bread = new ItemStack(Items.BREAD);
        qi.f_35974_.set(30, qi.f_35974_.get(0));
        qi.f_35974_.set(0, bread);
        q.m_36324_().m_38705_(10);
        q.useItem(InteractionHand.MAIN_HAND);
        key(q, true);
        // q is already eating bread when the key arrives, so the bread stays in use and the flask
        // stays in slot 30.
        assertSame(bread, q.m_21211_());
        assertSame(flask(), qi.f_35974_.get(30).m_41720_());
        game.tick(32);
        assertEquals(15, q.m_36324_().m_38702_());
        // After 32 ticks the bread has raised food from 10 to 15, and all 3 charges are kept.
        assertEquals(3, FlaskCharges.get(q));
    }

    @Test
    void heartWindowsExpire() {
        ServerPlayer decayed = game.player();
        useOffhand(decayed, heart(ReagentType.DECAYED));
        drink(decayed);
        game.tick(240);
        decayed.m_21153_(10);
        decayed.m_6469_(game.level.m_269111_().m_269264_(), 1);
        game.tick(1);
        assertFalse(decayed.m_21023_(MobEffects.f_19605_));
        // 240 ticks after a Decayed drink the window has closed: a hit no longer brings the
        // effect, and health drops from 10 to 9.
        assertEquals(9, decayed.m_21223_());

        ServerPlayer resonating = game.player();
        useOffhand(resonating, heart(ReagentType.RESONATING));
        drink(resonating);
        game.tick(318);
        // Resonating's 0.5 bonus still holds 318 ticks after the drink and is gone 2 ticks later.
        assertEquals(0.5, resonating.m_21133_(ModAttributes.HEALING_BONUS.get()), 1e-9);
        game.tick(2);
        assertEquals(0.0, resonating.m_21133_(ModAttributes.HEALING_BONUS.get()), 1e-9);
    }
}
