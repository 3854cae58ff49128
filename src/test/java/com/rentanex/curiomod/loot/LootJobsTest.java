/*
 * Tests the mod's loot additions on a shared TestGame server: reagent drops from mob kills, pools
 * added to loaded chest tables, and the add_ring global loot modifier decoded from JSON. Rolls
 * replaces randomness throughout. It is set on the killer for mob drops, passed into LootContext
 * for table rolls, and reused by ItemJobsTest for caches. One forced float decides every chance
 * check at once, while queued ints pick weighted entries in the order the pools draw them.
 */
package com.rentanex.curiomod.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.ReagentType;
import com.rentanex.curiomod.relic.TearType;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J33 mob drops, J34 chest loot, J35 the add_ring loot modifier, and the rules beneath them. */
class LootJobsTest {
    static TestGame game;

    @BeforeAll
    static void boot() { game = TestGame.server(); }

    /** Forced rolls: every nextFloat answers {@code f}; nextInt answers from a queue, checked against its bound. */
    static final class Rolls implements RandomSource {
        final float f;
        final Deque<Integer> ints = new ArrayDeque<>();
        /**
         * Holds the bound of the latest nextInt call, which ItemJobsTest's drawable reads as a
         * pool size.
         */
        int lastBound;

        Rolls(float f, int... ints) {
            this.f = f;
            for (int i : ints) this.ints.add(i);
        }

        @Override public float m_188501_() { return f; }

        @Override public int m_188503_(int bound) {
            lastBound = bound;
            // Once the queue is empty every further call answers 0. A queued value not below the
            // bound fails the test rather than being clamped.
            int i = ints.isEmpty() ? 0 : ints.poll();
            assertTrue(i < bound, "forced int " + i + " not below " + bound);
            return i;
        }
    }

    // --- J33 ---

    /** A fresh mob of the type killed by the player (or by generic damage when null); returns the items dropped. */
    private static List<Item> kill(EntityType<LivingEntity> type, ServerPlayer killer) {
        LivingEntity mob = game.spawn(type);
        // 1e6 damage makes sure the mob dies. With no killer a generic source is used, so drops
        // that need a player kill must be absent.
        mob.m_6469_(killer == null ? game.level.m_269111_().m_269264_() : game.level.m_269111_().m_269075_(killer), 1e6f);
        List<Item> items = new ArrayList<>();
        // Drops are read from the ItemEntity instances in the level and then removed, so the next
        // kill starts with no loose items.
        game.level.entities().forEach(e -> { if (e instanceof ItemEntity it) items.add(it.m_32055_().m_41720_()); });
        game.level.entities().removeIf(e -> e instanceof ItemEntity);
        return items;
    }

    private static ServerPlayer killer(float roll, int looting) {
        ServerPlayer player = game.player();
        player.setRandom(new Rolls(roll));
        // Looting is written into the sword's Enchantments NBT as an id and lvl compound. At 0 no
        // sword is given and the main hand is left as it is.
        if (looting > 0) {
            ItemStack sword = new ItemStack(Items.f_42416_);
            CompoundTag ench = new CompoundTag();
            ench.m_128359_("id", "minecraft:looting");
            ench.m_128405_("lvl", looting);
            ListTag list = new ListTag();
            list.add(ench);
            sword.m_41784_().m_128365_("Enchantments", list);
            player.m_21008_(InteractionHand.MAIN_HAND, sword);
        }
        return player;
    }

    private static Item heart(ReagentType t) { return ModItems.REAGENTS.get(t).get(); }

    @Test
    void mobDropsRollOnPlayerKillsWithLooting() {
        Item voidHeart = heart(ReagentType.VOID), siphon = heart(ReagentType.SIPHON);
        // Even a roll of 0.999 drops the Void heart, so this mob's drop is certain.
        assertTrue(kill(EntityType.f_20565_, killer(0.999f, 0)).contains(voidHeart));
        // Evoker: 8% + 2% per Looting level -> 14% at Looting III.
        assertTrue(kill(EntityType.f_20568_, killer(0.139f, 3)).contains(siphon));
        // 0.139 and 0.141 sit just either side of 14%. 0.081 without Looting is just above 8%.
        assertFalse(kill(EntityType.f_20568_, killer(0.141f, 3)).contains(siphon));
        assertFalse(kill(EntityType.f_20568_, killer(0.081f, 0)).contains(siphon));
        // No player: no drop even at 100%.
        assertFalse(kill(EntityType.f_20565_, null).contains(voidHeart));
    }

    @Test
    void lootingBonusSaturatesAtCertaintyAndFixedChanceMobsIgnoreIt() {
        Item siphon = heart(ReagentType.SIPHON), resonating = heart(ReagentType.RESONATING);
        // Looting 60 gives 8% + 2% × 60 = 128%. Roll 0.9999 still drops exactly one heart, so the
        // excess adds no second drop.
        List<Item> drops = kill(EntityType.f_20568_, killer(0.9999f, 60));
        assertEquals(1, drops.stream().filter(i -> i == siphon).count());
        // Warden: 35% with no Looting bonus.
        assertTrue(kill(EntityType.f_217015_, killer(0.349f, 3)).contains(resonating));
        assertFalse(kill(EntityType.f_217015_, killer(0.351f, 3)).contains(resonating));
    }

    // --- J34 ---

    private static LootPool single(Item item) {
        // One roll of one fixed item, used as the base content of every test table.
        return LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(item)).m_79082_();
    }

    private static List<Item> roll(LootTable table, int... ints) {
        List<Item> out = new ArrayList<>();
        // A float of 0 passes every chance check, and the queued ints pick weighted entries pool
        // by pool.
        table.m_79148_(new LootContext(game.level, new Rolls(0f, ints)), s -> out.add(s.m_41720_()));
        return out;
    }

    @Test
    void chestLoadAddsRingAndRelicPoolsToMinecraftTablesOnly() {
        // Loading under a minecraft chests path adds two pools to the one given, three in all.
        LootTable dungeon = game.server.m_278653_().load(new ResourceLocation("minecraft", "chests/simple_dungeon"),
                LootTable.of(single(Items.f_42415_)));
        assertEquals(3, dungeon.pools().size());
        // Ring pool: filler 200 first, so pick 200 is the first ring; relic pool: filler 100, then the Dragon heart.
        assertEquals(List.of(Items.f_42415_, ModItems.PROBABILITY_CORD.get(), heart(ReagentType.DRAGON)), roll(dungeon, 200, 100));
        // 199 and 99 are the last filler picks, so only the base item remains.
        assertEquals(List.of(Items.f_42415_), roll(dungeon, 199, 99));
        // 329 and 123 fall inside later weight ranges, reaching Band of Band and the Spiked
        // Cracked tear.
        assertEquals(List.of(Items.f_42415_, ModItems.BAND_BAND.get(), ModItems.TEARS.get(TearType.SPIKED_CRACKED).get()),
                roll(dungeon, 329, 123));

        LootTable other = game.server.m_278653_().load(new ResourceLocation("othermod", "chests/simple_dungeon"),
                LootTable.of(single(Items.f_42415_)));
        // The same path in another namespace gets no added pools.
        assertEquals(1, other.pools().size());
    }

    @Test
    void absentOptionalItemsAreSkippedAndEmptyPoolsNotAdded() {
        // Shipwreck treasure without Epic Fight / Iron's Spellbooks: Frivolous Band absent, relic pool (Cerulean only) empty.
        LootTable table = game.server.m_278653_().load(new ResourceLocation("minecraft", "chests/shipwreck_treasure"),
                LootTable.of(single(Items.f_42415_)));
        // There are two pools: the base and a ring pool of three entries. The empty relic pool is
        // not added.
        assertEquals(2, table.pools().size());
        assertEquals(3, table.pools().get(1).entries().size());
        // Filler 200, Dran Scavenger Sigil 20, Infinity Pocket 12: 232 in all.
        assertEquals(List.of(Items.f_42415_, ModItems.INFINITY_POCKET.get()), roll(table, 231));
    }

    // --- J35 ---

    @Test
    void addRingModifierDecodesAndAppendsTheRingTable() {
        ResourceLocation ringTable = new ResourceLocation("remnantcurios", "test/rings");
        game.server.m_278653_().load(ringTable, LootTable.of(single(ModItems.WIRED_INHIBITOR.get())));
        // The JSON is left unclosed so each case can append its chance and closing brace, or only
        // the brace.
        String json = "{\"type\":\"remnantcurios:add_ring\",\"conditions\":[],\"ring_table\":\"remnantcurios:test/rings\"";
        IGlobalLootModifier always = decode(json + ",\"chance\":1.0}");
        IGlobalLootModifier never = decode(json + ",\"chance\":0.0}");
        assertSame(AddRingModifier.class, always.getClass());

        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        loot.add(new ItemStack(Items.f_42415_));
        // With chance 1.0 even a roll of 0.999 passes, and the ring from the loaded test table is
        // appended after the existing loot.
        LootContext ctx = new LootContext(game.level, new Rolls(0.999f));
        loot = always.apply(loot, ctx);
        assertEquals(List.of(Items.f_42415_, ModItems.WIRED_INHIBITOR.get()), loot.stream().map(ItemStack::m_41720_).toList());
        // With chance 0.0 a roll of 0 adds nothing, so the list keeps its two stacks.
        loot = never.apply(loot, new LootContext(game.level, new Rolls(0f)));
        assertEquals(2, loot.size());

        // Leaving out chance, or leaving out ring_table, makes decoding throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> decode(json + "}"));
        assertThrows(IllegalArgumentException.class, () -> decode(
                "{\"type\":\"remnantcurios:add_ring\",\"conditions\":[],\"chance\":1.0}"));
    }

    private static IGlobalLootModifier decode(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        return LootModifierManager.decode(object, ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS::getValue);
    }
}
