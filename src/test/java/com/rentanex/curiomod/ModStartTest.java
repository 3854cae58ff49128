/*
 * Boots the mod once through StandInLoader on the dedicated-server side and checks what that boot
 * leaves behind. It covers registry entries under the remnantcurios namespace, the default values
 * of the mod's attributes on a new player and the Curios slot layout. It also checks that items
 * for optional mods stay unset and that client-only hooks stay inactive.
 */
package com.rentanex.curiomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.client.ModKeybinds;
import com.rentanex.curiomod.network.ModNetwork;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModEffects;
import com.rentanex.curiomod.registry.ModItems;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.CuriosStandIn;

/** J1: the loader boots the mod (server Dist, without Epic Fight or Iron's Spellbooks). */
class ModStartTest {
    @BeforeAll
    static void boot() {
        // Runs once before all tests, because every test here reads registries that the boot
        // fills.
        StandInLoader.boot(Dist.DEDICATED_SERVER);
    }

    @Test
    void bootRegistersEverythingAndGivesPlayersTheModAttributes() {
        assertEquals(new ResourceLocation("remnantcurios", "wired_inhibitor"),
                ForgeRegistries.ITEMS.getKey(ModItems.WIRED_INHIBITOR.get()));
        // Every entry in ModItems.ITEMS must map back to its own id in the Forge item registry.
        ModItems.ITEMS.getEntries().forEach(item ->
                assertEquals(item.getId(), ForgeRegistries.ITEMS.getKey(item.get())));
        assertEquals(new ResourceLocation("remnantcurios", "immunity"), ForgeRegistries.MOB_EFFECTS.getKey(ModEffects.IMMUNITY.get()));
        assertNotNull(ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("remnantcurios", "rings")));
        assertNotNull(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation("remnantcurios", "add_ring")));

        ServerPlayer player = new MinecraftServer().placeNewPlayer();
        Map<String, Double> expected = Map.of("damage_bonus", 0.0, "crit_chance", 0.05, "crit_damage", 0.3,
                "draw_speed", 0.0, "projectile_speed", 0.0, "healing_bonus", 0.0, "damage_reduction", 0.0);
        // The count guards the map, which is keyed by the id's path without its namespace: an
        // attribute whose path is not a key gets null, which cannot unbox to a double and fails
        // the test.
        assertEquals(7, ModAttributes.ATTRIBUTES.getEntries().size());
        ModAttributes.ATTRIBUTES.getEntries().forEach(attribute ->
                assertEquals(expected.get(attribute.getId().m_135815_()), player.m_21133_(attribute.get()), 1e-9));

        // Four ring slots and one amulet slot, as Curios reports them.
        assertEquals(Map.of("ring", 4, "amulet", 1), CuriosStandIn.slotTypes());
    }

    @Test
    void optionalModItemsStayUnregisteredWithoutThoseMods() {
        // These fields stay null when the mods they need are absent, so any code using them must
        // check for null first.
        assertNull(ModItems.FRIVOLOUS_BAND);
        assertNull(ModItems.BROKEN_POCKET_WATCH);
        assertNull(ModItems.FIRESTONE);
        assertNull(ModItems.FEEDBACK_LOOP);
    }

    @Test
    void clientSubscribersStayOffOnTheServer() {
        // No fill property is registered for the flask on the server side.
        assertNull(ItemProperties.getProperty(ModItems.FLASK.get(), new ResourceLocation("remnantcurios", "fill")));
        // The key handler is a client-only Forge-bus subscriber: holding R sends nothing here.
        Minecraft.getInstance().setPlayer(new LocalPlayer(new ClientLevel()));
        ModKeybinds.USE_FLASK.setDown(true);
        Minecraft.getInstance().tick();
        // An empty send log means that ticking the client with the key held down sent no packet.
        assertTrue(ModNetwork.CHANNEL.sentLog().isEmpty());
    }
}
