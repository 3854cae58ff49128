/*
 * Pins down the rules behind the client features by sending hand-built snapshots straight down the
 * player's connection instead of ticking a server. sync() builds a SyncStatePacket from chosen
 * charges, max, SHIELD count and reagent and tear ordinals, with a fixed 2400-tick recharge
 * starting at tick 0. The tests read the result back through ClientState, the flask fill
 * predicate, the HUD draws GuiGraphics records, or tooltips. Only client ticks drive the HUD's
 * linger and fade, so the timing checks count MC.tick calls. A last check walks the language file
 * for every key the sources build.
 */
package com.rentanex.curiomod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.network.ModNetwork;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.ReagentItem;
import com.rentanex.curiomod.relic.TearItem;
import com.rentanex.curiomod.relic.ReagentType;
import com.rentanex.curiomod.relic.TearType;
import com.rentanex.curiomod.stack.StackType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules beneath J38–J42: sync fallbacks, fill levels, HUD linger and bar, heart rows, desc sections. */
class ClientRulesTest {
    /**
     * Static and shared; join() resets its player and level before each test.
     */
    static final Minecraft MC = Minecraft.getInstance();
    ServerPlayer sp;
    LocalPlayer lp;

    @BeforeEach
    void join() {
        sp = TestGame.client().player();
        MC.setPlayer(null);
        MC.tick();                      // no player: the HUD and key state reset
        MC.level = new ClientLevel();
        lp = new LocalPlayer(MC.level);
        MC.setPlayer(lp);
        // Only sp is attached, so packets sent to sp reach this client.
        SimpleChannel.clientAttached = p -> p == sp;
    }

    /** The server sends a snapshot down this player's connection. */
    void sync(int charges, int max, int shield, int reagent, int tear) {
        // One slot per StackType, indexed by ordinal; every slot is zero except SHIELD.
        int[] stacks = new int[StackType.values().length];
        stacks[StackType.SHIELD.ordinal()] = shield;
        // Recharge length 2400 and start tick 0 are fixed; every other field comes from the
        // arguments.
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                new ModNetwork.SyncStatePacket(stacks, charges, max, 2400, 0L, reagent, tear));
    }

    static GuiGraphics render(VanillaGuiOverlay overlay) {
        GuiGraphics g = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(MC.getWindow(), g, 0f, overlay.type()));
        return g;
    }

    @Test
    void unknownOrdinalsFallBackToDragonHeartAndNoTear() {
        // Valid ordinals map straight to their enum values.
        sync(1, 3, 0, ReagentType.VOID.ordinal(), TearType.SPIKED_CRACKED.ordinal());
        assertEquals(ReagentType.VOID, ClientState.reagent());
        // Out-of-range ordinals, 99 above and -1 below, fall back to DRAGON and NONE rather than
        // failing.
        sync(1, 3, 0, 99, -1);
        assertEquals(ReagentType.DRAGON, ClientState.reagent());
        assertEquals(TearType.NONE, ClientState.tear());
    }

    @Test
    void fillLevelsFromChargeRatio() {
        ItemStack flask = new ItemStack(ModItems.FLASK.get());
        ResourceLocation fill = new ResourceLocation("remnantcurios", "fill");
        // Each case is charges, max, expected fill. The results fit charges/max × 3 rounded up and
        // held to 0..3: 1/6 gives 0.5, up to 1; 5/6 gives 2.5, up to 3; 7/6 gives 3; -1 gives 0. A
        // max of 0 gives 3.
        int[][] cases = {{0, 3, 0}, {1, 3, 1}, {3, 3, 3}, {1, 6, 1}, {2, 6, 1}, {3, 6, 2}, {4, 6, 2}, {5, 6, 3},
                {7, 6, 3}, {1, 0, 3}, {-1, 3, 0}};
        for (int[] c : cases) {
            sync(c[0], c[1], 0, 0, 0);
            assertEquals(c[2], ItemProperties.getUnclampedValue(flask, fill, MC.level, lp, 0), c[0] + "/" + c[1]);
        }
    }

    @Test
    void hudLingersAfterAChargeChangeThenFadesAndShowsNoBarWhenFull() {
        // The first snapshot only records a reading and is not treated as a change, so nothing
        // lingers.
        sync(3, 3, 0, 0, 0);
        MC.tick();
        assertTrue(render(VanillaGuiOverlay.HOTBAR).draws.isEmpty(), "first reading, not holding: nothing");
        // A drop from 3 to 2 is a change, and the HUD shows for 50 client ticks without the flask
        // being held.
        sync(2, 3, 0, 0, 0);
        MC.tick();                                   // linger 50, minus this tick
        assertEquals(0xFF, stringAlpha());
        for (int i = 0; i < 35; i++) MC.tick();      // 14 left: still full
        assertEquals(0xFF, stringAlpha());
        // Alpha is ticks left over 14, times 255: 13/14 × 255 = 236.8, truncated to 236.
        MC.tick();                                   // 13 of 14 fade ticks
        assertEquals((int) (13 / 14f * 255), stringAlpha());
        // Thirteen more ticks use up the linger, so nothing is drawn.
        for (int i = 0; i < 13; i++) MC.tick();
        assertTrue(render(VanillaGuiOverlay.HOTBAR).draws.isEmpty(), "faded out");

        // Back to full: the change shows the HUD again, but with no recharge running only the
        // backdrop fill is drawn.
        sync(3, 3, 0, 0, 0);
        MC.tick();
        assertEquals(1, render(VanillaGuiOverlay.HOTBAR).draws.stream().filter(d -> d.kind.equals("fill")).count(),
                "full: backdrop only, no recharge bar");
        sync(0, 3, 0, 0, 0);
        MC.tick();
        // The mask drops the alpha byte, which depends on the fade, and compares only the RGB.
        assertEquals(0xFF5555, string().colour & 0xFFFFFF, "depleted: red");
    }

    /**
     * First string draw after the hotbar layer; throws if nothing was drawn.
     */
    private GuiGraphics.Draw string() {
        return render(VanillaGuiOverlay.HOTBAR).draws.stream().filter(d -> d.kind.equals("string")).findFirst().orElseThrow();
    }

    private int stringAlpha() {
        // The unsigned shift takes the top byte, the alpha, as 0–255.
        return string().colour >>> 24;
    }

    @Test
    void shieldHeartRowsTightenAndPartialHeartsFollowTheRemainder() {
        // 20 max HP + 30 absorption: 25 hearts in 3 rows, 9 px apart; all 15 absorption hearts full.
        sync(3, 3, 1, 0, 0);
        // A SHIELD count of 1 turns the hearts on; how many are drawn follows absorption, so 30
        // points give 15 hearts.
        lp.m_7911_(30f);
        List<GuiGraphics.Draw> blits = blits();
        assertEquals(15, blits.size());
        // With 3 rows the spacing is 9 px, so absorption starts one row up at 201 - 9 = 192.
        assertEquals(122, blits.get(0).x);
        assertEquals(192, blits.get(0).y);
        // Ten hearts per row at 8 px: index 9 sits at 122 + 9 × 8 = 194, and index 10 opens the
        // next row at 192 - 9 = 183.
        assertEquals(194, blits.get(9).x);
        assertEquals(183, blits.get(10).y);
        assertTrue(blits.stream().allMatch(d -> d.texture.m_135815_().endsWith("full.png")));
        // 200 absorption: 11 rows, spacing floored at 3 px.
        lp.m_7911_(200f);
        blits = blits();
        assertEquals(100, blits.size());
        // The 100th absorption heart is on the 11th row, 10 steps of the 3 px floor up from 201,
        // at y 171.
        assertEquals(201 - 10 * 3, blits.get(99).y);
        // Remainders: 1.5 draws a half heart, 0.5 draws nothing.
        lp.m_7911_(1.5f);
        assertEquals(List.of("textures/gui/shield_heart_half.png"), blits().stream().map(d -> d.texture.m_135815_()).toList());
        lp.m_7911_(0.5f);
        assertTrue(blits().isEmpty());
    }

    /**
     * Blits recorded after the health layer, in draw order.
     */
    private List<GuiGraphics.Draw> blits() {
        return render(VanillaGuiOverlay.PLAYER_HEALTH).draws.stream().filter(d -> d.kind.equals("blit")).collect(Collectors.toList());
    }

    /** Every registered item has a name; curios, hearts and tears a description; the built keys resolve. */
    @Test
    void languageFileCoversItemsAndEveryKeyTheSourcesBuild() {
        // A key with no entry comes back unchanged, which is how the checks below spot a gap.
        Language lang = Language.m_128107_();
        List<String> missing = new ArrayList<>();
        ModItems.ITEMS.getEntries().forEach(item -> {
            String key = "item." + item.getId().m_135827_() + "." + item.getId().m_135815_();
            Item it = item.get();
            if (lang.m_6834_(key).equals(key)) missing.add(key);
            // Only curio rings, reagents and tears also need a .desc entry.
            if ((it instanceof BaseCurioRing || it instanceof ReagentItem || it instanceof TearItem)
                    && lang.m_6834_(key + ".desc").equals(key + ".desc")) missing.add(key + ".desc");
        });
        // Rarity, keybind, creative tab, effect and attribute keys are added without a check and
        // dropped below if they resolve.
        for (ModRarity r : ModRarity.values()) missing.add(r.displayKey());
        missing.addAll(List.of(ModKeybinds.USE_FLASK.getName(), ModKeybinds.USE_FLASK.getCategory(),
                "itemGroup.remnantcurios.rings", "effect.remnantcurios.immunity"));
        ModAttributes.ATTRIBUTES.getEntries().forEach(a -> missing.add(a.get().m_22087_()));
        // Keeps item keys, which were added only when missing, and any other key whose lookup
        // returned itself.
        missing.removeIf(k -> !k.startsWith("item.") && !lang.m_6834_(k).equals(k));
        // Comparing with an empty list prints every missing key on failure.
        assertEquals(List.of(), missing);
    }

    @Test
    void descLinesBeforeTheBlankLineAreYellowAndAfterItGray() {
        List<Component> lines = new ArrayList<>();
        // This description has a blank line: lines before it are yellow and lines after it gray.
        ItemStack amulet = new ItemStack(ModItems.COST_OF_BETRAYAL.get());
        amulet.m_41720_().m_7373_(amulet, MC.level, lines, () -> false);
        assertEquals(List.of("Artifact", "Grants 3 Overpower stacks.", "Your flask recharges 60 s faster.", "",
                "Lowers your max flask charges by 5 (never below 1).", "Hold [Alt] for lore"),
                lines.stream().map(Component::getString).toList());
        // Index 3 is the blank separator, so its colour is not checked.
        assertEquals(List.of(ChatFormatting.YELLOW, ChatFormatting.YELLOW, ChatFormatting.GRAY),
                List.of(lines.get(1).m_7383_().getColor(), lines.get(2).m_7383_().getColor(), lines.get(4).m_7383_().getColor()));
    }
}
