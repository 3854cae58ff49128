/*
 * Runs with Iron's Spellbooks as the only other mod loaded. It checks that the mod still boots and
 * logs its Spellbooks bridge, with no Epic Fight lines. Items that need the missing mods stay
 * null, and no bk_levels attributes exist. It also checks that the Cerulean Seed flask fills
 * Spellbooks mana. The boot runs once before all tests with standard error captured; the first
 * test searches bootLog.
 */
package com.rentanex.curiomod.withspellbooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.registry.ModItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Only the Iron's Spellbooks stand-in is on the class path (no Epic Fight, weapon arts, bk_levels,
 * poise or bkoverhaul): the mod still loads, the Spellbooks bridges come up, the others stay off and
 * the mana bridge falls back to Spellbooks.
 */
class SpellbooksAloneTest {
    /**
     * Set once in boot before any test runs, then only read.
     */
    private static String bootLog;

    @BeforeAll
    static void boot() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // Called in BeforeAll, ahead of any test's own TestGame.server call, so the boot
            // output lands in the buffer.
            TestGame.server();
        } finally {
            System.setErr(err);
        }
        bootLog = log.toString();
        err.print(bootLog);
    }

    private static Object magic(Object entity) throws Exception {
        // getMethod needs the exact LivingEntity parameter type. A missing class or method throws,
        // which fails the calling test.
        return Class.forName("io.redspace.ironsspellbooks.api.magic.MagicData")
                .getMethod("getPlayerMagicData", LivingEntity.class).invoke(null, entity);
    }

    @Test
    void spellbooksBridgesOnEpicFightPartsOff() {
        assertTrue(ModList.get().isLoaded("irons_spellbooks"));
        assertFalse(ModList.get().isLoaded("epicfight") || ModList.get().isLoaded("bks_weapon_arts"));
        assertTrue(bootLog.contains("ISB SpellCastEvent bridge registered."));
        // No line may mention Epic Fight, so none of its bridges came up.
        assertFalse(bootLog.contains("Epic Fight"));
        assertNotNull(ModItems.FIRESTONE);
        // These items stay null with Epic Fight and weapon arts absent, while Firestone is
        // registered.
        assertNull(ModItems.FRIVOLOUS_BAND);
        assertNull(ModItems.BROKEN_POCKET_WATCH);
        assertNull(ModItems.FEEDBACK_LOOP);
        assertNull(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("bk_levels", "endurance")));
    }

    @Test
    void withoutWeaponArtsTheCeruleanDrinkFillsSpellbooksMana() throws Exception {
        TestGame game = TestGame.server();
        ServerPlayer player = game.player();
        TestGame.equip(player, ModItems.CERULEAN_SEED_TALISMAN);
        Object data = magic(player);
        // setMana is looked up with a primitive float parameter; mana starts at 20.
        data.getClass().getMethod("setMana", float.class).invoke(data, 20f);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FLASK.get()));
        player.useItem(InteractionHand.MAIN_HAND);
        game.tick(32);
        // The flask adds 50 to Spellbooks mana, 20 to 70, as no weapon-arts pool is loaded to take
        // it.
        assertEquals(70f, (float) data.getClass().getMethod("getMana").invoke(data));
    }
}
