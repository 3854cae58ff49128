/*
 * Tests bridges to a weapon-arts mana mod and a stat mod, reached through OtherMods helpers by
 * class and method name and through attribute lookups by id. The first test drains the pool class
 * named by POOLS, sets the separate magic mana to 20, drinks the flask with the Cerulean Seed
 * Talisman and checks that only the pool changes. The second equips stat talismans, reads
 * bk_levels attributes, and measures the extra damage taken from a zombie hit.
 */
package com.rentanex.curiomod.withmods;

import static com.rentanex.curiomod.withmods.OtherMods.call;
import static com.rentanex.curiomod.withmods.OtherMods.magic;
import static com.rentanex.curiomod.withmods.OtherMods.on;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.registry.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** J48 (mana bridge, weapon-arts pools present) and J49 (bk_levels stat talismans). */
class ManaAndStatsTest {
    /**
     * The class is named by string and called through OtherMods.call, so nothing here links to it
     * at compile time.
     */
    private static final String POOLS = "com.bk.arts.mana.ManaPools";
    private final TestGame game = TestGame.server();

    /**
     * Looks up the bk_levels attribute with this path and reads its current value on the player.
     */
    private static double stat(ServerPlayer player, String name) {
        return player.m_21133_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("bk_levels", name)));
    }

    @Test
    void ceruleanSeedTalismanDrinkRefillsHalfTheWeaponArtsPool() {
        ServerPlayer player = game.player();
        TestGame.equip(player, ModItems.CERULEAN_SEED_TALISMAN);
        // Spending 80 must succeed; setting the magic mana to 20 gives a second value that must
        // not move.
        assertTrue((boolean) call(POOLS, "spend", player, 80f));
        on(magic(player), "setMana", 20f);

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FLASK.get()));
        player.useItem(InteractionHand.MAIN_HAND);
        // 32 ticks cover one plain drink.
        game.tick(32);

        // The pool ends at 70, while the magic mana stays at 20.
        assertEquals(70f, (float) call(POOLS, "mana", player));
        assertEquals(20f, (float) on(magic(player), "getMana"));
    }

    @Test
    void statTalismansRaiseBkLevelsStatsAndSoresealTakesMoreDamage() {
        ServerPlayer player = game.player();
        TestGame.equip(player, ModItems.GREAT_JARS_ARSENAL);
        assertEquals(20.0, stat(player, "endurance"));
        TestGame.equip(player, ModItems.MARIKAS_SORESEAL);
        // Marika's Soreseal puts intelligence, faith, arcane and mind at 14 and leaves strength at
        // 10; each failure message names its stat.
        for (String s : new String[] {"intelligence", "faith", "arcane", "mind"}) assertEquals(14.0, stat(player, s), s);
        assertEquals(10.0, stat(player, "strength"));

        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);
        player.m_6469_(player.m_269291_().m_269333_(zombie), 10f);
        // A 10-damage hit from the zombie costs 10.5 health with the Soreseal on.
        assertEquals(20f - 10.5f, player.m_21223_(), 1e-4);
    }
}
