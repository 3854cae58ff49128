/*
 * Adds extra loot pools to loot tables in the "minecraft" namespace as they load, choosing what to
 * add by the table's path. onLootTableLoad runs four steps in order: a general ring pool through
 * inject, then injectAmulets, injectRelics and injectLegendary, each picking its own list of item
 * and weight pairs for the path. Every step ends in build, which makes a one-roll pool holding an
 * empty filler entry whose weight sets how rare the pool's items are. Because the steps are
 * independent, one table can gain up to four separate pools, as chests/ancient_city and
 * chests/end_city_treasure do. The class keeps no mutable state; each call works only on the event
 * it is given.
 */
package com.rentanex.curiomod.event;

import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.ReagentType;
import com.rentanex.curiomod.relic.TearType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.RegistryObject;

/**
 * Injects mod items into vanilla loot tables as extra single-roll pools,
 * each diluted by a weighted empty filler entry.
 */
public class StructureLootHandler {

    // Each entry's weight divided by the pool's total weight (filler included) is its drop chance.
    private static final int HEART_WEIGHT = 4;    // weight of a reagent heart in a relic pool
    /**
     * Tears outweigh hearts 10 to 4, so in a relic pool holding one heart and one tear the tear
     * drops two and a half times as often.
     */
    private static final int TEAR_WEIGHT = 10;
    private static final int RELIC_FILLER = 100;  // standard dilution base
    private static final int AMULET_FILLER = 160; // slightly more diluted
    private static final int LEGENDARY_FILLER = 999; // heavily diluted

    /**
     * Runs for every loot table load event; nothing here checks which table it is until the
     * namespace test below.
     */
    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        ResourceLocation id = event.getName();
        // Returns early unless id.m_135827_() equals "minecraft", so any other table gets none of
        // the four pools.
        if (!id.m_135827_().equals("minecraft")) return;

        // The value of id.m_135815_() is matched against paths such as chests/jungle_temple; a
        // path with no case adds nothing here, but the three later steps still run with the same
        // value.
        switch (id.m_135815_()) {
            case "chests/jungle_temple" -> inject(event,
                ModItems.FAE_HUNTER_SIGNET, 20, ModItems.STRAND_OF_SINEW, 20, ModItems.RING_OF_BONES, 20,
                ModItems.BRAIDED_THORNS, 12, ModItems.AMBER_MOONSTONE, 12, ModItems.ALCHEMY_STONE, 12,
                ModItems.AHANAE_CRYSTAL, 6, ModItems.REAPING_STONE, 6, ModItems.FAE_WARRIOR_RING, 6,
                ModItems.FAE_SHAMAN, 6, ModItems.FAE_BRUISER_RING, 6,
                ModItems.BLOOD_TINGED_RING, 3, ModItems.DYING_EMBER, 1, ModItems.RING_OF_GRACE, 1
            );
            // Weights sum to 102, so with the filler of 200 the total is 302 and each weight-1
            // ring drops 1/302 ≈ 0.33% of the time.
            case "chests/desert_pyramid" -> inject(event,
                ModItems.LYTHIC_SYGNET, 20, ModItems.RING_OF_PHANTOM_PAIN, 20, ModItems.DEAD_KINGS_MEMENTO, 12,
                ModItems.RUSTED_HEIRLOOM, 12, ModItems.ATONEMENT_FOLD, 6, ModItems.DREAD_FONT, 6,
                ModItems.EMBRACE_OF_SHAHALA, 6, ModItems.HEX_WARD, 6, ModItems.HARDENED_COIL, 6,
                ModItems.RESERVE_BOOSTING_GEM, 6, ModItems.DRIED_CLAY_RING, 1, ModItems.ENDARAS_ENDLESS_LOOP, 1
            );
            // Weights sum to 130; total 330, so BAND_BAND is 1/330 ≈ 0.3% and some ring drops
            // 130/330 ≈ 39.4% of the time.
            case "chests/simple_dungeon" -> inject(event,
                ModItems.PROBABILITY_CORD, 20, ModItems.BLESSED_RING, 20, ModItems.WIRED_INHIBITOR, 20,
                ModItems.IMPACT_AUGMENT, 12, ModItems.RING_OF_RETRIBUTION, 12, ModItems.HAYMAKERS_RING, 12,
                ModItems.MICROCOMPRESSOR, 6, ModItems.HARDCORE_METAL_BAND, 6, ModItems.GUARDIAN_RING, 6,
                ModItems.BOOSTER_RING, 6, ModItems.RING_OF_ROBUST, 6, ModItems.BLACK_CAT_BAND, 3,
                ModItems.BAND_BAND, 1
            );
            case "chests/nether_bridge" -> inject(event,
                ModItems.EMPOWERING_LOOP, 20, ModItems.KYNETIC_CYCLE_STONE, 20, ModItems.METEORITE_SHARD_RING, 12,
                ModItems.BREACH_ACCELERATOR, 12, ModItems.PROPULSION_LOOP, 12, ModItems.FIRESTONE, 12,
                ModItems.MORTAL_COIL, 6, ModItems.BURDEN_OF_DESTROYER, 6, ModItems.DEMOLITION_COIL, 6,
                ModItems.DETONATING_CORD, 6, ModItems.DISASTER_CONVERTER, 3, ModItems.KOLKET_EYELET, 1
            );
            // The same item may appear in several tables; each table's pool weights it on its own,
            // unaffected by the others.
            case "chests/stronghold_corridor" -> inject(event,
                ModItems.BAND_OF_ACCORD, 20, ModItems.NANOFIBER_STAND, 12, ModItems.RING_OF_FLAWED_BEAUTY, 12,
                ModItems.GALVANISED_RESUPPLY_BAND, 6, ModItems.STONE_OF_BALANCE, 6, ModItems.GENERATING_BAND, 6,
                ModItems.RING_OF_THE_DAMNED, 6, ModItems.CUSTODIAN_BASTION, 3, ModItems.CONSERVATION_SEAL, 3,
                ModItems.CONSTANT_VARIABLE_RING, 3, ModItems.ASSASSINS_SEAL, 1
            );
            case "chests/abandoned_mineshaft" -> inject(event,
                ModItems.ARCHERS_CREST, 20, ModItems.TRANSIENT_CORD, 20, ModItems.DRAN_SCAVENGER_SIGIL, 12,
                ModItems.DRZYR_SNIPER_COIL, 12, ModItems.COMPULSION_LOOP, 12, ModItems.METAL_DRIVER, 12,
                ModItems.BLACKOUT_RING, 6, ModItems.INFINITY_POCKET, 6, ModItems.FOCUSING_SHARD, 6,
                ModItems.FLYWEIGHTS_STING, 6
            );
            case "chests/woodland_mansion" -> inject(event,
                ModItems.NIGHTMARE_SIGIL, 12, ModItems.AKARI_WAR_BAND, 12, ModItems.DECEIVERS_BAND, 12,
                ModItems.BURDEN_OF_GAMBLER, 6, ModItems.BURDEN_OF_REBEL, 6, ModItems.BYPASS_PRIMER, 6,
                ModItems.POWER_COMPLEX, 6, ModItems.POINT_FOCUS_RING, 3, ModItems.LOW_YIELD_RECOVERY_RING, 3,
                ModItems.SYMBOL_OF_ROYALTY, 1, ModItems.REROUTING_CABLE, 1
            );
            case "chests/pillager_outpost" -> inject(event,
                ModItems.LODESTONE_RING, 20, ModItems.DRAN_MEMENTO, 20, ModItems.FRIVOLOUS_BAND, 20,
                ModItems.CAPTAINS_INSIGNIA, 12, ModItems.DEFENSIVE_LOOP_ACTION, 12, ModItems.TOLERANCE_BAND, 12,
                ModItems.HEART_OF_THE_WOLF, 12, ModItems.MOMENTUM_DRIVER, 6, ModItems.DRAKE_STONE_PEARL, 6,
                ModItems.BISECTED_RING, 6, ModItems.BRAWLERS_PRIDE, 3, ModItems.BURDEN_OF_AUDACIOUS, 3
            );
            // Only seven entries summing to 24, so with the filler of 200 any ring drops just
            // 24/224 ≈ 10.7% of the time here.
            case "chests/end_city_treasure" -> inject(event,
                ModItems.ANASTASIJAS_INSPIRATION, 12, ModItems.RING_OF_CRISIS, 3, ModItems.SIPHON_FILTER, 3,
                ModItems.BURDEN_OF_THE_PROTECTOR, 3, ModItems.FEASTMASTERS_SIGNET, 1, ModItems.FEEDING_TUBE, 1,
                ModItems.CLEAR_HALO, 1
            );
            // Weights sum to 159 (eight at 12, ten at 6, three at 1), giving a total of 359 and
            // 1/359 ≈ 0.28% for each weight-1 ring.
            case "chests/ruined_portal" -> inject(event,
                ModItems.ALUMNI_RING, 12, ModItems.BURDEN_OF_FOLLOWER, 12, ModItems.BURDEN_OF_WARLOCK, 12,
                ModItems.BURDEN_OF_THE_EXCAVATOR, 12, ModItems.GROUNDING_STONE, 12, ModItems.ACID_STONE, 12,
                ModItems.RING_OF_ASHES, 12, ModItems.BLACK_PAWN_STAMP, 12, ModItems.COMBAT_SHIELD_GENERATOR, 6,
                ModItems.SECURITY_HALF_MEASURE, 6, ModItems.SPIRIT_ALTERNATOR, 6, ModItems.EXCESS_COIL, 6,
                ModItems.BURDEN_OF_STARGAZER, 6, ModItems.STONE_OF_REVELATION, 6, ModItems.DEVOURED_LOOP, 6,
                ModItems.FAELINS_SIGNET, 6, ModItems.FAERINS_SIGNET, 6, ModItems.FEEDBACK_LOOP, 6,
                ModItems.BURDEN_OF_MARINER, 1, ModItems.BURDEN_OF_DIVINE, 1, ModItems.ENCRYPTED_RING, 1
            );
            case "chests/stronghold_library" -> inject(event,
                ModItems.CATALOGER_JEWEL, 20, ModItems.STONE_OF_REVELATION, 12, ModItems.ENCRYPTED_RING, 6,
                ModItems.SPIRIT_ALTERNATOR, 6
            );
            // Both paths share one case, so both tables get identical pools: weights 38, total
            // 238, CELERITY_STONE 20/238 ≈ 8.4%.
            case "chests/underwater_ruin_small", "chests/underwater_ruin_big" -> inject(event,
                ModItems.CELERITY_STONE, 20, ModItems.DRAKE_STONE_PEARL, 12, ModItems.BURDEN_OF_MARINER, 6
            );
            case "chests/ancient_city" -> inject(event,
                ModItems.DENSE_SILICON_RING, 20, ModItems.BLACKOUT_RING, 12, ModItems.RING_OF_THE_DAMNED, 6,
                ModItems.BURDEN_OF_STARGAZER, 6, ModItems.CLEAR_HALO, 1
            );
            case "chests/bastion_bridge", "chests/bastion_other" -> inject(event,
                ModItems.FORCE_MULTIPLIER, 20, ModItems.IMPACT_AUGMENT, 12, ModItems.BURDEN_OF_DESTROYER, 6,
                ModItems.HAYMAKERS_RING, 6
            );
            case "chests/village/village_toolsmith", "chests/village/village_weaponsmith" -> inject(event,
                ModItems.MECHANICS_COG, 20, ModItems.HARDENED_COIL, 12, ModItems.GENERATING_BAND, 12,
                ModItems.METAL_DRIVER, 6
            );
            case "chests/igloo_chest" -> inject(event,
                ModItems.RESTRICTING_CORD, 20, ModItems.LODESTONE_RING, 12, ModItems.TOLERANCE_BAND, 12
            );
            case "chests/shipwreck_treasure" -> inject(event,
                ModItems.DRAN_SCAVENGER_SIGIL, 20, ModItems.INFINITY_POCKET, 12, ModItems.FRIVOLOUS_BAND, 12
            );
        }

        // Amulet pools
        injectAmulets(event, id.m_135815_());

        // Reagent hearts and tears
        injectRelics(event, id.m_135815_());

        // Legendary pool, heavily diluted by filler so not guaranteed
        injectLegendary(event, id.m_135815_());
    }

    /**
     * Adds the rarest pool, using the legendary filler, for only two table paths; any other path
     * falls through with nothing added.
     */
    private static void injectLegendary(LootTableLoadEvent event, String path) {
        switch (path) {
            // Two items at weight 1 against a filler of 999 give a total of 1001, so each drops
            // 1/1001 ≈ 0.1% and either one about 0.2%.
            case "chests/end_city_treasure" -> injectLegendaryPool(event,
                ModItems.FAE_PROTECTOR_SIGNET, 1, ModItems.ONE_TRUE_KING_SIGIL, 1
            );
            case "chests/ancient_city" -> injectLegendaryPool(event,
                ModItems.FAE_PROTECTOR_SIGNET, 1, ModItems.ONE_TRUE_KING_SIGIL, 1
            );
        }
    }

    /**
     * Chooses the amulet list for a path and hands it to injectAmuletPool; unmatched paths add no
     * amulet pool.
     */
    private static void injectAmulets(LootTableLoadEvent event, String path) {
        switch (path) {
            case "chests/desert_pyramid" -> injectAmuletPool(event,
                ModItems.ANKH_OF_POWER, 12
            );
            case "chests/abandoned_mineshaft" -> injectAmuletPool(event,
                ModItems.DECAYED_MARGIN, 12, ModItems.BROKEN_POCKET_WATCH, 8
            );
            case "chests/jungle_temple" -> injectAmuletPool(event,
                ModItems.INDIGNANT_FETISH, 12, ModItems.RED_DOE_SIGIL, 8
            );
            case "chests/pillager_outpost" -> injectAmuletPool(event,
                ModItems.DAREDEVILS_CHARM, 12
            );
            // Weights sum to 20, total 180 with the amulet filler, so COST_OF_BETRAYAL is 4/180 ≈
            // 2.2% and each weight-8 amulet 8/180 ≈ 4.4%.
            case "chests/woodland_mansion" -> injectAmuletPool(event,
                ModItems.EFFIGY_PENDANT, 8, ModItems.MATRIARCH_INSIGNIA, 8, ModItems.COST_OF_BETRAYAL, 4
            );
            case "chests/stronghold_corridor" -> injectAmuletPool(event,
                ModItems.LETOS_AMULET, 10
            );
            case "chests/nether_bridge" -> injectAmuletPool(event,
                ModItems.INSIPID_TALON, 10
            );
            case "chests/ruined_portal" -> injectAmuletPool(event,
                ModItems.RELAY_DEVICE, 10
            );
            case "chests/ancient_city" -> injectAmuletPool(event,
                ModItems.NIGHTMARE_SPIRAL, 8, ModItems.ZERO_HOUR, 8, ModItems.CRISIS_CORE, 6
            );
            case "chests/end_city_treasure" -> injectAmuletPool(event,
                ModItems.ESCALATING_PROTOCOL, 8, ModItems.NECKLACE_OF_SUPREMACY, 6
            );
            case "chests/stronghold_library" -> injectAmuletPool(event,
                ModItems.GIFT_OF_THE_UNBOUND, 10
            );
            case "chests/bastion_other", "chests/bastion_hoglin_stable" -> injectAmuletPool(event,
                ModItems.EMERGENCY_SWITCH, 10
            );
            case "chests/shipwreck_map", "chests/shipwreck_supply" -> injectAmuletPool(event,
                ModItems.NAVIGATOR_PENDANT, 10
            );
            case "chests/underwater_ruin_big" -> injectAmuletPool(event,
                ModItems.NIMUES_RIBBON, 10
            );
            case "chests/buried_treasure" -> injectAmuletPool(event,
                ModItems.WHISPERING_MARBLE, 8
            );
            case "chests/village/village_butcher" -> injectAmuletPool(event,
                ModItems.BUTCHERS_FETISH, 12, ModItems.CHEF_MEDAL, 12
            );
            case "chests/village/village_temple" -> injectAmuletPool(event,
                ModItems.PARTICIPATION_MEDAL, 12
            );
        }
    }

    /** Injects reagent hearts and tears; tears tied to an optional mod are left out when that mod is absent. */
    private static void injectRelics(LootTableLoadEvent event, String path) {
        // The three ModList checks are repeated on every table load, and their results only matter
        // in the cases that use the ternaries below.
        boolean hasISB = ModList.get().isLoaded("irons_spellbooks");
        boolean hasEF  = ModList.get().isLoaded("epicfight");
        boolean hasPoise = ModList.get().isLoaded("epicfight_poise");

        // Pools here may hold a heart, a tear or both; the null produced for an absent mod is
        // skipped later in build.
        switch (path) {
            // Weights 4 + 10 + 10 = 24 against the filler of 100 give a total of 124: the heart is
            // 4/124 ≈ 3.2% and either tear 20/124 ≈ 16.1%.
            case "chests/simple_dungeon" -> injectPool(event,
                heart(ReagentType.DRAGON), HEART_WEIGHT,
                tear(TearType.BLOODSUCKING_CRACKED), TEAR_WEIGHT,
                tear(TearType.SPIKED_CRACKED), TEAR_WEIGHT
            );
            case "chests/abandoned_mineshaft" -> injectPool(event,
                heart(ReagentType.DECAYED), HEART_WEIGHT,
                tear(TearType.OPALINE_HARDTEAR), TEAR_WEIGHT
            );
            case "chests/desert_pyramid" -> injectPool(event,
                heart(ReagentType.ENLARGED), HEART_WEIGHT,
                tear(TearType.CRIMSON_CRYSTAL), TEAR_WEIGHT
            );
            case "chests/jungle_temple" -> injectPool(event,
                heart(ReagentType.RESONATING), HEART_WEIGHT,
                tear(TearType.CRIMSON_BUBBLETEAR), TEAR_WEIGHT
            );
            case "chests/pillager_outpost" -> injectPool(event,
                heart(ReagentType.BLOODLESS), HEART_WEIGHT,
                tear(TearType.OPALINE_BUBBLETEAR), TEAR_WEIGHT
            );
            case "chests/stronghold_corridor" -> injectPool(event,
                heart(ReagentType.SHIELDED), HEART_WEIGHT,
                tear(TearType.PURIFYING_CRYSTAL), TEAR_WEIGHT
            );
            // Cerulean only if ISB
            case "chests/woodland_mansion" -> injectPool(event,
                heart(ReagentType.SIPHON), HEART_WEIGHT,
                hasISB ? tear(TearType.CERULEAN_CRYSTAL) : null, TEAR_WEIGHT
            );
            // Without epicfight the tear is null and skipped, leaving the heart alone at 4/104 ≈
            // 3.8%.
            case "chests/nether_bridge" -> injectPool(event,
                heart(ReagentType.PROFANE), HEART_WEIGHT,
                hasEF ? tear(TearType.GREENSPILL_CRYSTAL) : null, TEAR_WEIGHT
            );
            case "chests/bastion_treasure" -> injectPool(event,
                heart(ReagentType.CRIMSON), HEART_WEIGHT,
                hasPoise ? tear(TearType.LEADEN_HARDTEAR) : null, TEAR_WEIGHT
            );
            case "chests/end_city_treasure" -> injectPool(event,
                heart(ReagentType.VOID), HEART_WEIGHT
            );
            case "chests/buried_treasure" -> injectPool(event,
                tear(TearType.OPALINE_BUBBLETEAR), TEAR_WEIGHT
            );
            // Without irons_spellbooks the only entry is null, so no item remains and build adds
            // no pool at all to these two tables.
            case "chests/underwater_ruin_big", "chests/shipwreck_treasure" -> injectPool(event,
                hasISB ? tear(TearType.CERULEAN_CRYSTAL) : null, TEAR_WEIGHT
            );
            // The only path here outside chests/, so this tear can also come from the table at
            // gameplay/fishing/treasure.
            case "gameplay/fishing/treasure" -> injectPool(event,
                tear(TearType.CRIMSON_BUBBLETEAR), TEAR_WEIGHT
            );
            // The heart uses weight 8 here rather than HEART_WEIGHT, so with the tear present the
            // total is 118 and the heart is 8/118 ≈ 6.8%.
            case "chests/ancient_city" -> injectPool(event,
                heart(ReagentType.RESONATING), 8,
                hasPoise ? tear(TearType.LEADEN_HARDTEAR) : null, TEAR_WEIGHT
            );
        }
    }

    /** Amulet pool: filler weight 160 so these are rarer than relics. */
    private static void injectAmuletPool(LootTableLoadEvent event, Object... pairs) {
        build(event, AMULET_FILLER, pairs);
    }

    /** Legendary pool: filler weight 999 so these are very rare. */
    private static void injectLegendaryPool(LootTableLoadEvent event, Object... pairs) {
        build(event, LEGENDARY_FILLER, pairs);
    }

    /**
     * Looks up the item for a reagent in ModItems.REAGENTS; the result goes straight into the
     * pairs list that build reads.
     */
    private static RegistryObject<Item> heart(ReagentType t) { return ModItems.REAGENTS.get(t); }
    private static RegistryObject<Item> tear(TearType t) { return ModItems.TEARS.get(t); }

    /**
     * The general pool uses a filler weight written inline instead of one of the named constants.
     */
    private static void inject(LootTableLoadEvent event, Object... pairs) {
        // The filler weight is 200. For jungle_temple the item weights
        // sum to 131, so the total is 331. That gives RING_OF_GRACE 1/331 ≈ 0.3%,
        // FAE_HUNTER_SIGNET 20/331 ≈ 6.0%, and some item 131/331 ≈ 39.6% of the time.
        build(event, 200, pairs);
    }

    /** Relic pool: one roll against a filler entry of weight 100. */
    private static void injectPool(LootTableLoadEvent event, Object... pairs) {
        build(event, RELIC_FILLER, pairs);
    }

    /**
     * pairs must alternate a RegistryObject<Item> and an Integer weight; any other type makes the
     * casts below throw ClassCastException, and a null weight throws on unboxing.
     */
    private static void build(LootTableLoadEvent event, int fillerWeight, Object... pairs) {
        // One roll against an empty filler entry; null or absent items are skipped,
        // and the pool is only added if at least one item remains.
        LootPool.Builder pool = LootPool.m_79043_()
            .m_165133_(ConstantValue.m_165692_(1.0F))
            .m_79076_(EmptyLootItem.m_79533_().m_79707_(fillerWeight));
        // Stays false unless an item is actually added, so a pool holding only the filler, which
        // could only roll empty, is never attached.
        boolean any = false;
        // Stepping by two and stopping before the last index means a trailing item with no weight
        // after it is ignored.
        for (int i = 0; i < pairs.length - 1; i += 2) {
            RegistryObject<Item> ro = (RegistryObject<Item>) pairs[i];
            int weight = (Integer) pairs[i + 1];
            // Entries that are not present are skipped without error, which lets the mod-dependent
            // ternaries pass null safely.
            if (ro != null && ro.isPresent()) {
                // The same weight unit is shared with the filler, so each item's chance is its
                // weight over the filler plus all kept weights.
                pool.m_79076_(LootItem.m_79579_(ro.get()).m_79707_(weight));
                any = true;
            }
        }
        if (any) {
            // The new pool is added next to the table's existing pools, so the table's original
            // loot still rolls as before.
            event.getTable().addPool(pool.m_79082_());
        }
    }
}
