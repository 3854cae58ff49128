/*
 * Tests the client half of the mod end to end. Each test boots a client game with one server
 * player, then attaches a fresh local player and client level to that player's connection. Server
 * ticks send state packets that land in ClientState, and tick() copies the server's game time to
 * the client level so both sides read recharge progress against the same clock. Assertions read
 * the sent-packet log, ClientState, the draws GuiGraphics records after an overlay render event,
 * item tooltips, model predicates and the flask key mapping. The Minecraft instance is static and
 * shared, so join() resets it before each test, and tests put back any static option they flip.
 */
package com.rentanex.curiomod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.network.ModNetwork;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.FlaskCharges;
import com.rentanex.curiomod.relic.FlaskData;
import com.rentanex.curiomod.relic.ReagentType;
import com.rentanex.curiomod.relic.TearType;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.ShieldSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J38–J43: the client side, booted with the client Dist, fed by the server of the same process. */
class ClientJobsTest {
    /**
     * Shared by every test in the class; join() rebinds its player and level before each one.
     */
    static final Minecraft MC = Minecraft.getInstance();
    TestGame game;
    ServerPlayer sp;
    LocalPlayer lp;

    /** A player joins the integrated server; the local client is attached to its connection. */
    @BeforeEach
    void join() {
        // A fresh client-side game per test; its player is the server-side peer whose snapshots
        // the local player receives.
        game = TestGame.client();
        sp = game.player();
        MC.setPlayer(null);
        MC.tick();                      // no player: the HUD and key state reset
        // A new client level per test, so game time set by an earlier test does not carry over.
        MC.level = new ClientLevel();
        lp = new LocalPlayer(MC.level);
        MC.setPlayer(lp);
        // Routes what the client sends to sp, and treats only sp as attached, so packets for sp
        // count as delivered to this client.
        SimpleChannel.clientConnection = () -> sp;
        SimpleChannel.clientAttached = p -> p == sp;
        // The channel is static, so the log is emptied here; otherwise syncs() would also count
        // earlier tests' packets.
        ModNetwork.CHANNEL.clearSentLog();
    }

    /** One server tick, then the client level takes the server's time (its time packet) and ticks. */
    static void tick(ClientJobsTest t) {
        // The time is copied after the server tick, so the client measures recharge progress from
        // the same tick the server used.
        t.game.tick(1);
        MC.level.setGameTime(t.game.level.m_46467_());
    }

    /**
     * Keeps only sync packets addressed to sp that were delivered, so the size is the number of
     * snapshots the client received.
     */
    List<ModNetwork.SyncStatePacket> syncs() {
        return ModNetwork.CHANNEL.sentLog().stream()
                .filter(s -> s.message() instanceof ModNetwork.SyncStatePacket && s.player() == sp && s.delivered())
                .map(s -> (ModNetwork.SyncStatePacket) s.message()).collect(Collectors.toList());
    }

    /**
     * Posts a Post render event for one vanilla overlay into a fresh GuiGraphics that records each
     * draw; an empty draw list means nothing was drawn after that layer.
     */
    static GuiGraphics render(VanillaGuiOverlay overlay) {
        GuiGraphics g = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(MC.getWindow(), g, 0f, overlay.type()));
        return g;
    }

    /**
     * Filters the recorded draws by their kind tag (item, string, fill or blit) and keeps their
     * order.
     */
    static List<GuiGraphics.Draw> draws(GuiGraphics g, String kind) {
        return g.draws.stream().filter(d -> d.kind.equals(kind)).collect(Collectors.toList());
    }

    /**
     * Plain text of each line, without its style.
     */
    static List<String> text(List<Component> lines) {
        return lines.stream().map(Component::getString).collect(Collectors.toList());
    }

    @Test
    void j38ServerSendsStateOnChangeAndEvery20TicksAndClientStateHoldsIt() {
        // The first tick sends a snapshot with no change; charges and max both start at 3.
        tick(this);
        assertEquals(1, syncs().size(), "first tick of a new player sends");
        assertEquals(3, ClientState.charges());
        assertEquals(3, ClientState.maxCharges());

        // Reagent, tear, four OVERPOWER stacks and charges all change in one tick, yet the count
        // rises by one, so they go out as one packet.
        FlaskData.setReagent(sp, ReagentType.VOID);
        FlaskData.setTear(sp, TearType.LEADEN_HARDTEAR);
        Stacks.add(sp, StackType.OVERPOWER, "test", 4, 400, 4);
        FlaskCharges.set(sp, 2);
        tick(this);
        assertEquals(2, syncs().size(), "a change sends");
        assertEquals(4, ClientState.stacks(StackType.OVERPOWER));
        assertEquals(2, ClientState.charges());
        // Max stays 3 with VOID and LEADEN_HARDTEAR; in the tooltip test SIPHON lowers it.
        assertEquals(3, ClientState.maxCharges());
        assertEquals(ReagentType.VOID, ClientState.reagent());
        assertEquals(TearType.LEADEN_HARDTEAR, ClientState.tear());
        // Recharge of 2400 ticks just started; 1200 ticks later it is half done.
        long now = game.level.m_46467_();
        assertEquals(0f, ClientState.rechargeProgress(now), 1e-3);
        assertEquals(0.5f, ClientState.rechargeProgress(now + 1200), 1e-3);

        while (sp.f_19797_ < 19) tick(this);
        assertEquals(2, syncs().size(), "nothing changed, nothing sent");
        tick(this);
        // The next tick reaches 20, which forces a send even though the state is unchanged.
        assertEquals(3, syncs().size(), "tick 20 forces a send");
    }

    @Test
    void j39FlaskHudDrawnWhileHoldingFlaskAtTwoOfThreeAndHiddenWithHideGuiOrSpectator() {
        // Two of three charges, so a recharge is running and the HUD has a bar to show.
        FlaskCharges.set(sp, 2);
        tick(this);
        // Charges come from ClientState, not from this stack, which carries no data; holding it
        // only makes the widget show.
        lp.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FLASK.get()));
        MC.level.setGameTime(MC.level.m_46467_() + 1200);   // half of the 2400-tick recharge done

        // The widget draws only after the hotbar layer, so posting for the health layer records
        // nothing.
        assertTrue(render(VanillaGuiOverlay.PLAYER_HEALTH).draws.isEmpty(), "only after the hotbar");
        GuiGraphics g = render(VanillaGuiOverlay.HOTBAR);
        // 427x240 window: "2/3" is 18 px, widget 10+3+18 = 31 px at x = 213-91-4-31 = 87, y = 227.
        GuiGraphics.Draw icon = draws(g, "item").get(0);
        assertEquals(ModItems.FLASK.get(), icon.stack.m_41720_());
        assertEquals(87f, icon.poseTx);
        assertEquals(227f, icon.poseTy);
        // A 16 px item icon scaled by 0.625 is the 10 px icon in the width sum.
        assertEquals(0.625f, icon.poseSx);
        GuiGraphics.Draw str = draws(g, "string").get(0);
        assertEquals("2/3", str.text);
        // Text starts after the 10 px icon and a 3 px gap: 87 + 10 + 3 = 100.
        assertEquals(100, str.x);
        assertEquals(0xFFFFFFFF, str.colour);
        List<GuiGraphics.Draw> fills = draws(g, "fill");
        assertEquals(3, fills.size(), "backdrop, recharge track, recharge progress");
        // The recharge track sits 4 px above the widget's y of 227 and spans the widget's full 31
        // px.
        assertEquals(223, fills.get(1).y);
        assertEquals(31, fills.get(1).width);
        assertEquals(16, fills.get(2).width, "half of 31, rounded");
        assertEquals(0xFFD9C36A, fills.get(2).colour);

        // Options live on the shared static instance, so the finally puts hideGui back for later
        // tests.
        MC.options.hideGui = true;
        try {
            assertTrue(render(VanillaGuiOverlay.HOTBAR).draws.isEmpty());
        } finally {
            MC.options.hideGui = false;
        }
        // Spectator mode hides the widget even while the flask is still held.
        lp.spectator = true;
        assertTrue(render(VanillaGuiOverlay.HOTBAR).draws.isEmpty());
    }

    @Test
    void j40ShieldHeartsAfterHealthRowWithShieldStacksOnly() {
        ShieldSystem.add(sp, "test", 5, 400, 20);
        tick(this);
        lp.m_7911_(sp.m_6103_());   // absorption travels with the player's entity data
        // Five absorption points are 2.5 hearts: two full hearts and one half, as the blit list
        // below shows.
        assertEquals(5f, lp.getAbsorptionAmount());

        // Shield hearts are not drawn after the hotbar layer.
        assertTrue(draws(render(VanillaGuiOverlay.HOTBAR), "blit").isEmpty());
        List<GuiGraphics.Draw> blits = draws(render(VanillaGuiOverlay.PLAYER_HEALTH), "blit");
        assertEquals(List.of("shield_heart_full", "shield_heart_full", "shield_heart_half"),
                blits.stream().map(d -> d.texture.m_135815_().replace("textures/gui/", "").replace(".png", "")).toList());
        // Hearts 11–13: second row (10 px up from y 201), columns 0–2 from x 122.
        assertEquals(List.of(122, 130, 138), blits.stream().map(d -> d.x).toList());
        blits.forEach(d -> assertEquals(191, d.y));
        // Each heart is 9 px wide, one more than the 8 px step, so neighbours overlap by a pixel.
        blits.forEach(d -> assertEquals(9, d.width));
        for (GuiGraphics.Draw d : blits) {
            // Each texture the overlay names must exist under the mod's assets on the class path,
            // so a texture that is named but not shipped fails here.
            String path = "/assets/remnantcurios/" + d.texture.m_135815_();
            assertTrue(getClass().getResource(path) != null, path + " is shipped");
        }

        // Absorption is set back to 5 by hand after the tick, to show that hearts need SHIELD
        // stacks and not just absorption.
        Stacks.clearType(sp, StackType.SHIELD);
        tick(this);
        lp.m_7911_(5f);
        assertTrue(render(VanillaGuiOverlay.PLAYER_HEALTH).draws.isEmpty(), "no SHIELD stacks, no shield hearts");
    }

    @Test
    void j41FlaskTooltipAndModelPredicates() {
        FlaskData.setReagent(sp, ReagentType.SIPHON);          // max 6 - 2 = 4
        FlaskData.setTear(sp, TearType.OPALINE_HARDTEAR);
        FlaskCharges.set(sp, 2);
        tick(this);
        ItemStack flask = new ItemStack(ModItems.FLASK.get());
        List<Component> lines = new ArrayList<>();
        // Reagent, tear and charges come from ClientState after the sync, in that line order,
        // followed by the soulbound note.
        flask.m_41720_().m_7373_(flask, MC.level, lines, () -> false);
        assertEquals(List.of("Siphon Heart", "Opaline Hardtear", "Charges: 2/4", "Soulbound: kept on death"), text(lines));
        assertEquals(ChatFormatting.GOLD, lines.get(0).m_7383_().getColor());
        assertEquals(ChatFormatting.AQUA, lines.get(1).m_7383_().getColor());

        ResourceLocation heart = new ResourceLocation("remnantcurios", "heart");
        ResourceLocation fill = new ResourceLocation("remnantcurios", "fill");
        // The heart predicate returns the reagent's ordinal, so reordering ReagentType shifts the
        // values model overrides see.
        assertEquals(ReagentType.SIPHON.ordinal(), ItemProperties.getUnclampedValue(flask, heart, MC.level, lp, 0));
        FlaskData.setReagent(sp, ReagentType.DRAGON);          // max 3
        tick(this);
        // With DRAGON's max of 3, two charges give fill 2; ClientRulesTest maps other ratios.
        assertEquals(2f, ItemProperties.getUnclampedValue(flask, fill, MC.level, lp, 0), "2/3");
        assertEquals(ReagentType.DRAGON.ordinal(), ItemProperties.getUnclampedValue(flask, heart, MC.level, lp, 0));
        FlaskCharges.set(sp, 0);
        tick(this);
        // Zero charges give fill 0.
        assertEquals(0f, ItemProperties.getUnclampedValue(flask, fill, MC.level, lp, 0), "0/3");
    }

    @Test
    void j42CurioDescriptionFromLanguageFileAndLoreWithAlt() {
        List<Component> lines = new ArrayList<>();
        ItemStack ring = new ItemStack(ModItems.STONE_OF_BALANCE.get());
        // Without Alt the ring shows its rarity, its description from the language file, then the
        // lore hint.
        ring.m_41720_().m_7373_(ring, MC.level, lines, () -> false);
        assertEquals(List.of("Common", "Grants 1 Overpower stack while worn.", "Hold [Alt] for lore"), text(lines));
        assertEquals(ChatFormatting.GREEN, lines.get(0).m_7383_().getColor());
        assertEquals(ChatFormatting.YELLOW, lines.get(1).m_7383_().getColor());
        assertEquals(ChatFormatting.DARK_GRAY, lines.get(2).m_7383_().getColor());

        // The test class path adds a .lore for the Relay Device (no shipped item has lore).
        ItemStack relay = new ItemStack(ModItems.RELAY_DEVICE.get());
        // Screen.altDown is static, so the finally restores it for later tests.
        Screen.altDown = true;
        try {
            lines.clear();
            relay.m_41720_().m_7373_(relay, MC.level, lines, () -> false);
            // With Alt held and lore present, the lore lines replace both the description and the
            // hint.
            assertEquals(List.of("Legendary", "First lore line", "Second lore line"), text(lines));
            assertTrue(lines.get(1).m_7383_().isItalic());
            assertEquals(ChatFormatting.GRAY, lines.get(1).m_7383_().getColor());
            lines.clear();
            ring.m_41720_().m_7373_(ring, MC.level, lines, () -> false);
            // The ring has no lore, so Alt leaves its description in place.
            assertEquals("Grants 1 Overpower stack while worn.", lines.get(1).getString(), "no lore: Alt keeps the desc");
        } finally {
            Screen.altDown = false;
        }
    }

    @Test
    void j43UseFlaskKeyRegisteredAndPressReleaseSendOneUseAndOneStop() {
        KeyMapping key = null;
        // Searches every mapping by its translation key.
        for (KeyMapping k : MC.options.keyMappings) if (k.getName().equals("key.remnantcurios.use_flask")) key = k;
        assertTrue(key != null, "registered");
        // 82 is the GLFW key code for R.
        assertEquals(82, key.getKeyCode(), "R");
        assertEquals("key.categories.remnantcurios", key.getCategory());

        // Held for two client ticks, then released for two: holding sends one use and releasing
        // one stop, not one packet per tick.
        key.setDown(true);
        MC.tick();
        MC.tick();
        key.setDown(false);
        MC.tick();
        MC.tick();
        // Collects every client-to-server packet in send order and checks that each one was
        // delivered for sp.
        List<Object> toServer = ModNetwork.CHANNEL.sentLog().stream()
                .filter(s -> s.direction() == NetworkDirection.PLAY_TO_SERVER)
                .peek(s -> assertTrue(s.delivered() && s.player() == sp))
                .map(s -> s.message().getClass()).collect(Collectors.toList());
        assertEquals(List.of(ModNetwork.UseFlaskPacket.class, ModNetwork.StopFlaskPacket.class), toServer);
        // The press queued a click on the mapping; handling it drained that click, so none is
        // left.
        assertFalse(key.consumeClick(), "the queued click was drained");
    }
}
