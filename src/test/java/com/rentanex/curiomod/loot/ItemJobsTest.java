/*
 * Tests mod items on a shared TestGame server: the creative tab's contents and order, ring caches
 * opened with forced rolls, and the essence tooltip. Cache tests go through open, which clears the
 * inventory, puts LootJobsTest.Rolls on the player, uses one held cache and collects every other
 * stack. prize, assertConsolation and drawable build on open. Because game and player are static
 * and shared across tests, open resets the inventory and actionBar before each use.
 */
package com.rentanex.curiomod.loot;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J2 creative tab, J36 ring caches, J37 essence tooltip, and the cache rules beneath them. */
class ItemJobsTest {
    static TestGame game;
    static ServerPlayer player;

    @BeforeAll
    static void boot() {
        game = TestGame.server();
        player = game.player();
    }

    private static int rank(Item item) {
        // Rings sort by rarity ordinal and anything else gets Integer.MAX_VALUE, so the order
        // check accepts non-rings only after every ring.
        return item instanceof BaseCurioRing ring ? ring.getRingRarity().ordinal() : Integer.MAX_VALUE;
    }

    @Test
    void creativeTabListsEveryModItemRingsByRarityThenTheRest() {
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("remnantcurios", "rings"));
        List<Item> shown = tab.displayItems().stream().map(ItemStack::m_41720_).toList();
        List<Item> all = ModItems.ITEMS.getEntries().stream().map(RegistryObject::get).toList();
        // Equal sizes and equal sets together show the tab holds each registered item with none
        // missing, extra or listed twice.
        assertEquals(all.size(), shown.size());
        assertEquals(Set.copyOf(all), Set.copyOf(shown));
        for (int i = 1; i < shown.size(); i++) assertTrue(rank(shown.get(i - 1)) <= rank(shown.get(i)), "out of order at " + i);
        assertTrue(shown.stream().anyMatch(i -> !(i instanceof BaseCurioRing)));
        assertSame(ModItems.STONE_OF_BALANCE.get(), tab.m_40787_().m_41720_());
    }

    /** Right-clicks a stack of two caches with the rolls forced; returns what the player received. */
    private static List<ItemStack> open(Supplier<Item> cache, LootJobsTest.Rolls rolls) {
        return open(cache, rolls, 2);
    }

    private static List<ItemStack> open(Supplier<Item> cache, LootJobsTest.Rolls rolls, int caches) {
        // Clearing the inventory and actionBar keeps stacks and messages from earlier opens on the
        // shared player out of this result.
        player.m_150109_().m_6211_();
        player.actionBar = null;
        player.setRandom(rolls);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(cache.get(), caches));
        player.useItem(InteractionHand.MAIN_HAND);
        // Each use must consume exactly one cache, so a stack of caches is left with caches - 1.
        assertEquals(caches - 1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_(), "one cache used");
        List<ItemStack> got = new ArrayList<>();
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            if (!s.m_41619_() && s.m_41720_() != cache.get()) got.add(s);
        }
        return got;
    }

    private static ModRarity prize(Supplier<Item> cache, float roll) {
        List<ItemStack> got = open(cache, new LootJobsTest.Rolls(roll));
        // prize expects exactly one stack and casts it to a ring, so a consolation payout fails
        // here.
        assertEquals(1, got.size());
        return ((BaseCurioRing) got.get(0).m_41720_()).getRingRarity();
    }

    private static void assertConsolation(float roll) {
        List<ItemStack> got = open(ModItems.RING_CACHE_RED::get, new LootJobsTest.Rolls(roll));
        assertEquals(1, got.size());
        // The consolation is a single f_42419_ plus an action-bar message with the fail key, whose
        // first argument is 1.
        assertSame(Items.f_42419_, got.get(0).m_41720_());
        assertEquals(1, got.get(0).m_41613_());
        TranslatableContents msg = (TranslatableContents) player.actionBar.getContents();
        assertEquals("item.remnantcurios.ring_cache.fail", msg.getKey());
        assertEquals(1, msg.getArgs()[0]);
    }

    @Test
    void ringCacheDrawsItsRarityOrTheNextAndRedMostlyPaysScrap() {
        // For the blue cache, a roll of 0.749 gives its own rarity and 0.75 the next. Red gives
        // its own rarity at 0.099 and the consolation at 0.5.
        assertEquals(ModRarity.BLUE, prize(ModItems.RING_CACHE_BLUE::get, 0.749f));
        assertEquals(ModRarity.PURPLE, prize(ModItems.RING_CACHE_BLUE::get, 0.75f));
        assertEquals(ModRarity.RED, prize(ModItems.RING_CACHE_RED::get, 0.099f));
        assertConsolation(0.5f);
        // The last cache in hotbar slot 0, the first free slot once it is used, still pays out.
        List<ItemStack> got = open(ModItems.RING_CACHE_GREEN::get, new LootJobsTest.Rolls(0.5f), 1);
        assertEquals(ModRarity.GREEN, ((BaseCurioRing) got.get(0).m_41720_()).getRingRarity());
    }

    @Test
    void emptyUpgradePoolOfTheRedCachePaysTheConsolation() {
        // 0.10 <= roll < 0.15 reaches red's upgrade branch, whose pool is always empty.
        assertConsolation(0.12f);
    }

    /** Every ring a cache can give for the roll, found by forcing each index of the drawn pool. */
    private static Set<Item> drawable(Supplier<Item> cache, float roll) {
        // Indexes 0, 1, … are forced into the pool draw in turn. lastBound holds the bound the
        // cache passed to nextInt, taken as the pool size, so a pool of n rings takes n opens.
        // Rolls fails the test if a forced index is not below that bound.
        Set<Item> out = new HashSet<>();
        int idx = 0, bound;
        do {
            LootJobsTest.Rolls rolls = new LootJobsTest.Rolls(roll, idx);
            out.add(open(cache, rolls).get(0).m_41720_());
            bound = rolls.lastBound;
        } while (++idx < bound);
        return out;
    }

    private static Set<Item> ringsOf(ModRarity rarity) {
        return ModItems.ITEMS.getEntries().stream().map(RegistryObject::get)
                .filter(i -> i instanceof BaseCurioRing r && r.getRingRarity() == rarity).collect(Collectors.toSet());
    }

    @Test
    void cachePoolsHoldEveryRingOfTheRarityAndNeverGlowingPurple() {
        // GLOWING_PURPLE is checked to have rings, so its absence from every drawn pool below is a
        // real exclusion.
        assertFalse(ringsOf(ModRarity.GLOWING_PURPLE).isEmpty());
        List<Supplier<Item>> caches = List.of(ModItems.RING_CACHE_GREEN::get, ModItems.RING_CACHE_BLUE::get,
                ModItems.RING_CACHE_PURPLE::get, ModItems.RING_CACHE_GOLD::get, ModItems.RING_CACHE_RED::get);
        // Caches are listed in rarity order, so tiers[c] is cache c's own rarity. Roll 0 draws
        // from it, and 0.99 draws from the next tier for the first four caches. The pairing
        // assumes the first five ModRarity values are the five cache tiers in this order.
        ModRarity[] tiers = ModRarity.values();
        for (int c = 0; c < caches.size(); c++) {
            assertEquals(ringsOf(tiers[c]), drawable(caches.get(c), 0f));
            if (c < 4) assertEquals(ringsOf(tiers[c + 1]), drawable(caches.get(c), 0.99f));
        }
    }

    @Test
    void essenceTooltipCarriesItsTier() {
        List<Component> lines = new ArrayList<>();
        Item essence = ModItems.ESSENCE_GOLD.get();
        essence.m_7373_(new ItemStack(essence), game.level, lines, () -> false);
        TranslatableContents line = (TranslatableContents) lines.get(0).getContents();
        assertEquals("item.remnantcurios.essence.desc", line.getKey());
        // The tier goes in as the plain string GOLD, the only argument of the desc key.
        assertArrayEquals(new Object[] {"GOLD"}, line.getArgs());
    }
}
