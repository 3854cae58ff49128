/*
 * Boots a dedicated-server game with Epic Fight and Iron's Spellbooks loaded, and captures
 * everything written to standard error during the boot. It then checks three things: the optional
 * items are registered under the remnantcurios namespace, each under the key its registry object
 * names, and the captured log holds each bridge's line.
 */
package com.rentanex.curiomod.withmods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.registry.ModItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;

/** J1 with Epic Fight and Iron's Spellbooks present: their items are registered and the bridges log. */
class OtherModsStartTest {
    @Test
    void bootWithBothOptionalModsRegistersTheirItemsAndBridges() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is swapped for a buffer before the boot so the lines written during it
        // can be searched later. Autoflush is on so each print reaches the buffer.
        System.setErr(new PrintStream(log, true));
        try {
            StandInLoader.boot(Dist.DEDICATED_SERVER);
        } finally {
            // The stream is restored in finally so a failing boot does not leave later output
            // going into the buffer.
            System.setErr(err);
        }
        // The captured text is echoed to the real stream so it still shows in the test output.
        err.print(log);
        assertTrue(ModList.get().isLoaded("epicfight") && ModList.get().isLoaded("irons_spellbooks"));

        List<RegistryObject<Item>> optional = List.of(ModItems.FRIVOLOUS_BAND, ModItems.SYMBOL_OF_ROYALTY,
                ModItems.BROKEN_POCKET_WATCH, ModItems.CHEF_MEDAL, ModItems.FIRESTONE, ModItems.ALUMNI_RING,
                ModItems.STONE_OF_REVELATION, ModItems.FEEDBACK_LOOP);
        for (RegistryObject<Item> item : optional) {
            assertNotNull(item);
            assertEquals("remnantcurios", item.getId().m_135827_());
            // The item registry must give back the same id for the item as its registry object
            // holds, so each item sits under its own id.
            assertEquals(item.getId(), ForgeRegistries.ITEMS.getKey(item.get()));
        }
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("remnantcurios", "navigator_pendant")));

        String text = log.toString();
        for (String line : List.of("Epic Fight dodge bridge registered.", "ISB SpellCastEvent bridge registered.",
                "ISB SpellDamageEvent bridge registered.", "ISB ModifySpellLevelEvent bridge registered.",
                "ISB school method found: getSchoolType", "Spell school cache built: 4 spells.")) {
            // Each line only has to appear somewhere in the captured log; their order is not
            // checked.
            assertTrue(text.contains(line), "log lacks: " + line);
        }
    }
}
