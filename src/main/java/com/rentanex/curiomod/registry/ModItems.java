/*
 * Declares every item the mod adds, all queued on one Forge DeferredRegister under the
 * remnantcurios namespace. Fields marked final are queued when the class is first initialized, in
 * textual order. Two static loops also run then: one queues an item for each ReagentType, the
 * other an item for each TearType except NONE. Four static methods queue further groups of rings
 * and amulets and fill the matching non-final fields, which stay null until their method runs.
 * Each queued supplier builds its item only when Forge fires the item registry event, so every
 * call here must come before that event, and the returned handles resolve to real items only
 * afterwards.
 */
package com.rentanex.curiomod.registry;

import com.rentanex.curiomod.item.EssenceItem;
import com.rentanex.curiomod.item.RingCacheItem;
import com.rentanex.curiomod.item.curio.AcidStoneRing;
import com.rentanex.curiomod.item.curio.AhanaeCrystalRing;
import com.rentanex.curiomod.item.curio.AkariWarBandRing;
import com.rentanex.curiomod.item.curio.AlchemyStoneRing;
import com.rentanex.curiomod.item.curio.AlumniRingRing;
import com.rentanex.curiomod.item.curio.AmberMoonstonRing;
import com.rentanex.curiomod.item.curio.AnastasijasInspirationRing;
import com.rentanex.curiomod.item.curio.ArchersCrestRing;
import com.rentanex.curiomod.item.curio.AssassinsSealRing;
import com.rentanex.curiomod.item.curio.AtonementFoldRing;
import com.rentanex.curiomod.item.curio.BandBandRing;
import com.rentanex.curiomod.item.curio.BandOfAccordRing;
import com.rentanex.curiomod.item.curio.BisectedRingRing;
import com.rentanex.curiomod.item.curio.BlackCatBandRing;
import com.rentanex.curiomod.item.curio.BlackPawnStampRing;
import com.rentanex.curiomod.item.curio.BlackoutRingRing;
import com.rentanex.curiomod.item.curio.BlessedRingRing;
import com.rentanex.curiomod.item.curio.BloodTingedRingRing;
import com.rentanex.curiomod.item.curio.BoosterRingRing;
import com.rentanex.curiomod.item.curio.BraidedThornsRing;
import com.rentanex.curiomod.item.curio.BrawlersPrideRing;
import com.rentanex.curiomod.item.curio.BreachAcceleratorRing;
import com.rentanex.curiomod.item.curio.BurdenOfAudaciousRing;
import com.rentanex.curiomod.item.curio.BurdenOfDestroyerRing;
import com.rentanex.curiomod.item.curio.BurdenOfDivineRing;
import com.rentanex.curiomod.item.curio.BurdenOfFollowerRing;
import com.rentanex.curiomod.item.curio.BurdenOfGamblerRing;
import com.rentanex.curiomod.item.curio.BurdenOfMarinerRing;
import com.rentanex.curiomod.item.curio.BurdenOfRebelRing;
import com.rentanex.curiomod.item.curio.BurdenOfStargazerRing;
import com.rentanex.curiomod.item.curio.BurdenOfTheExcavatorRing;
import com.rentanex.curiomod.item.curio.BurdenOfTheProtectorRing;
import com.rentanex.curiomod.item.curio.BurdenOfWarlockRing;
import com.rentanex.curiomod.item.curio.BypassPrimerRing;
import com.rentanex.curiomod.item.curio.CaptainsInsigniaRing;
import com.rentanex.curiomod.item.curio.CatalogerJewelRing;
import com.rentanex.curiomod.item.curio.CelerityStoneRing;
import com.rentanex.curiomod.item.curio.ClearHaloRing;
import com.rentanex.curiomod.item.curio.CombatShieldGeneratorRing;
import com.rentanex.curiomod.item.curio.CompulsionLoopRing;
import com.rentanex.curiomod.item.curio.ConservationSealRing;
import com.rentanex.curiomod.item.curio.ConstantVariableRingRing;
import com.rentanex.curiomod.item.curio.CustodianBastionRing;
import com.rentanex.curiomod.item.curio.DeadKingsMementoRing;
import com.rentanex.curiomod.item.curio.DeceiversBandRing;
import com.rentanex.curiomod.item.curio.DefensiveLoopActionRing;
import com.rentanex.curiomod.item.curio.DemolitionCoilRing;
import com.rentanex.curiomod.item.curio.DenseSiliconRingRing;
import com.rentanex.curiomod.item.curio.DetonatingCordRing;
import com.rentanex.curiomod.item.curio.DevouredLoopRing;
import com.rentanex.curiomod.item.curio.DisasterConverterRing;
import com.rentanex.curiomod.item.curio.DrakeStonePeralRing;
import com.rentanex.curiomod.item.curio.DranMementoRing;
import com.rentanex.curiomod.item.curio.DranScavengerSigilRing;
import com.rentanex.curiomod.item.curio.DreadFontRing;
import com.rentanex.curiomod.item.curio.DriedClayRingRing;
import com.rentanex.curiomod.item.curio.DrzyrSniperCoilRing;
import com.rentanex.curiomod.item.curio.DyingEmberRing;
import com.rentanex.curiomod.item.curio.EmbraceOfShahalaRing;
import com.rentanex.curiomod.item.curio.EmpoweringLoopRing;
import com.rentanex.curiomod.item.curio.EncryptedRingRing;
import com.rentanex.curiomod.item.curio.EndarasEndlessLoopRing;
import com.rentanex.curiomod.item.curio.ExcessCoilRing;
import com.rentanex.curiomod.item.curio.FaeBruiserRingRing;
import com.rentanex.curiomod.item.curio.FaeHunterSignetRing;
import com.rentanex.curiomod.item.curio.FaeProtectorSignetRing;
import com.rentanex.curiomod.item.curio.FaeShamanRing;
import com.rentanex.curiomod.item.curio.FaeWarriorRingRing;
import com.rentanex.curiomod.item.curio.FaelinsSignetRing;
import com.rentanex.curiomod.item.curio.FaerinsSignetRing;
import com.rentanex.curiomod.item.curio.FeastmastersSignetRing;
import com.rentanex.curiomod.item.curio.FeedbackLoopRing;
import com.rentanex.curiomod.item.curio.FeedingTubeRing;
import com.rentanex.curiomod.item.curio.FirestoneRing;
import com.rentanex.curiomod.item.curio.FlyweightsStingRing;
import com.rentanex.curiomod.item.curio.FocusingShardRing;
import com.rentanex.curiomod.item.curio.ForceMultiplierRing;
import com.rentanex.curiomod.item.curio.FrivolousBandRing;
import com.rentanex.curiomod.item.curio.GalvanisedResupplyBandRing;
import com.rentanex.curiomod.item.curio.GameMasterPrideRing;
import com.rentanex.curiomod.item.curio.GeneratingBandRing;
import com.rentanex.curiomod.item.curio.GroundingStoneRing;
import com.rentanex.curiomod.item.curio.GuardianRingRing;
import com.rentanex.curiomod.item.curio.HardcoreMetalBandRing;
import com.rentanex.curiomod.item.curio.HardenedCoilRing;
import com.rentanex.curiomod.item.curio.HaymakersRingRing;
import com.rentanex.curiomod.item.curio.HeartOfTheWolfRing;
import com.rentanex.curiomod.item.curio.HexWardRing;
import com.rentanex.curiomod.item.curio.ImpactAugmentRing;
import com.rentanex.curiomod.item.curio.InfinityPocketRing;
import com.rentanex.curiomod.item.curio.KolketEyeletRing;
import com.rentanex.curiomod.item.curio.KyneticCycleStoneRing;
import com.rentanex.curiomod.item.curio.LodestoneRingRing;
import com.rentanex.curiomod.item.curio.LowYieldRecoveryRingRing;
import com.rentanex.curiomod.item.curio.LythicSygnetRing;
import com.rentanex.curiomod.item.curio.MechanicsCogRing;
import com.rentanex.curiomod.item.curio.MetalDriverRing;
import com.rentanex.curiomod.item.curio.MeteoriteShardRingRing;
import com.rentanex.curiomod.item.curio.MicrocompressorRing;
import com.rentanex.curiomod.item.curio.MomentumDriverRing;
import com.rentanex.curiomod.item.curio.MortalCoilRing;
import com.rentanex.curiomod.item.curio.NanoFiberStandRing;
import com.rentanex.curiomod.item.curio.NightmareSigilRing;
import com.rentanex.curiomod.item.curio.OutcastRingRing;
import com.rentanex.curiomod.item.curio.PointFocusRingRing;
import com.rentanex.curiomod.item.curio.PowerComplexRing;
import com.rentanex.curiomod.item.curio.ProbabilityCordRing;
import com.rentanex.curiomod.item.curio.PropulsionLoopRing;
import com.rentanex.curiomod.item.curio.ReapingStoneRing;
import com.rentanex.curiomod.item.curio.ReroutingCableRing;
import com.rentanex.curiomod.item.curio.ReserveBoostingGemRing;
import com.rentanex.curiomod.item.curio.RestrictingCordRing;
import com.rentanex.curiomod.item.curio.RingOfAshesRing;
import com.rentanex.curiomod.item.curio.RingOfBonesRing;
import com.rentanex.curiomod.item.curio.RingOfCrisisRing;
import com.rentanex.curiomod.item.curio.RingOfFlawedBeautyRing;
import com.rentanex.curiomod.item.curio.RingOfGraceRing;
import com.rentanex.curiomod.item.curio.RingOfPhantomPainRing;
import com.rentanex.curiomod.item.curio.RingOfRetributionRing;
import com.rentanex.curiomod.item.curio.RingOfRobustRing;
import com.rentanex.curiomod.item.curio.RingOfTheDamnedRing;
import com.rentanex.curiomod.item.curio.RustedHeirloomRing;
import com.rentanex.curiomod.item.curio.SecurityHalfMeasureRing;
import com.rentanex.curiomod.item.curio.SiphonFilterRing;
import com.rentanex.curiomod.item.curio.SpiritAlternatorRing;
import com.rentanex.curiomod.item.curio.StoneOfBalanceRing;
import com.rentanex.curiomod.item.curio.StoneOfRevelationRing;
import com.rentanex.curiomod.item.curio.StrandOfSinewRing;
import com.rentanex.curiomod.item.curio.SymbolOfRoyaltyRing;
import com.rentanex.curiomod.item.curio.ToleranceBandRing;
import com.rentanex.curiomod.item.curio.TransientCordRing;
import com.rentanex.curiomod.item.curio.WiredInhibitorRing;
import com.rentanex.curiomod.item.curio.amulet.AnkhOfPowerAmulet;
import com.rentanex.curiomod.item.curio.amulet.BrokenPocketWatchAmulet;
import com.rentanex.curiomod.item.curio.amulet.ButchersFetishAmulet;
import com.rentanex.curiomod.item.curio.amulet.ChefMedalAmulet;
import com.rentanex.curiomod.item.curio.amulet.CostOfBetrayalAmulet;
import com.rentanex.curiomod.item.curio.amulet.CrisisCoreAmulet;
import com.rentanex.curiomod.item.curio.amulet.DaredevilsCharmAmulet;
import com.rentanex.curiomod.item.curio.amulet.DecayedMarginAmulet;
import com.rentanex.curiomod.item.curio.amulet.EffigyPendantAmulet;
import com.rentanex.curiomod.item.curio.amulet.EmergencySwitchAmulet;
import com.rentanex.curiomod.item.curio.amulet.EscalatingProtocolAmulet;
import com.rentanex.curiomod.item.curio.amulet.GiftOfTheUnboundAmulet;
import com.rentanex.curiomod.item.curio.amulet.IndignantFetishAmulet;
import com.rentanex.curiomod.item.curio.amulet.InsipidTalonAmulet;
import com.rentanex.curiomod.item.curio.amulet.LetosAmuletAmulet;
import com.rentanex.curiomod.item.curio.amulet.MatriarchInsigniaAmulet;
import com.rentanex.curiomod.item.curio.amulet.NavigatorPendantAmulet;
import com.rentanex.curiomod.item.curio.amulet.NecklaceOfSupremacyAmulet;
import com.rentanex.curiomod.item.curio.amulet.NightmareSpiralAmulet;
import com.rentanex.curiomod.item.curio.amulet.NimuesRibbonAmulet;
import com.rentanex.curiomod.item.curio.amulet.OneTrueKingSigilAmulet;
import com.rentanex.curiomod.item.curio.amulet.ParticipationMedalAmulet;
import com.rentanex.curiomod.item.curio.amulet.RedDoeSigilAmulet;
import com.rentanex.curiomod.item.curio.amulet.RelayDeviceAmulet;
import com.rentanex.curiomod.item.curio.amulet.WhisperingMarbleAmulet;
import com.rentanex.curiomod.item.curio.amulet.ZeroHourAmulet;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.item.curio.talisman.CeruleanSeedTalismanRing;
import com.rentanex.curiomod.item.curio.talisman.ConcealingVeilRing;
import com.rentanex.curiomod.item.curio.talisman.CrepussVialRing;
import com.rentanex.curiomod.item.curio.talisman.DaggerTalismanRing;
import com.rentanex.curiomod.item.curio.talisman.ErdtreesFavorRing;
import com.rentanex.curiomod.item.curio.talisman.GoldenBraidRing;
import com.rentanex.curiomod.item.curio.talisman.GreatJarsArsenalRing;
import com.rentanex.curiomod.item.curio.talisman.ImmunizingHornCharmRing;
import com.rentanex.curiomod.item.curio.talisman.MarikasSoresealRing;
import com.rentanex.curiomod.item.curio.talisman.OuterGodHeirloomRing;
import com.rentanex.curiomod.item.curio.talisman.ProsthesisWearerHeirloomRing;
import com.rentanex.curiomod.item.curio.talisman.RadagonsSoresealRing;
import com.rentanex.curiomod.item.curio.talisman.ShardOfAlexanderRing;
import com.rentanex.curiomod.item.curio.talisman.StargazerHeirloomRing;
import com.rentanex.curiomod.item.curio.talisman.StarscourgeHeirloomRing;
import com.rentanex.curiomod.item.curio.talisman.TwoFingersHeirloomRing;
import com.rentanex.curiomod.relic.FlaskItem;
import com.rentanex.curiomod.relic.ReagentItem;
import com.rentanex.curiomod.relic.ReagentType;
import com.rentanex.curiomod.relic.TearItem;
import com.rentanex.curiomod.relic.TearType;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state and is never instantiated. Touching any member first triggers class
 * initialization, and that includes calling one of the register methods. So by the time a group
 * method's body runs, all final entries and the reagent and tear loops have already been queued,
 * and that group comes after them.
 */
public class ModItems {
    /**
     * This is the single register shared by every entry in the class. The string is the namespace
     * of each registry name, so the first entry becomes remnantcurios:wired_inhibitor. register
     * builds a resource location from namespace and path, so an invalid path throws there. Valid
     * path characters are lowercase letters, digits, underscore, hyphen, dot and slash. A path
     * already queued on this register is rejected as a duplicate, so each literal below and each
     * enum id used by the loops must be unique across the class. For any of it to take effect,
     * ITEMS must be attached to the mod event bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "remnantcurios");

    /**
     * Each line pairs a registry path with a no-argument constructor reference. register only
     * stores the supplier and returns a RegistryObject at once; the constructor runs later, when
     * Forge fires the item registry event. Item construction logic therefore runs at that point,
     * not during class initialization. Calling get on one of these handles before the event
     * throws, because no value is present yet.
     */
    public static final RegistryObject<Item> WIRED_INHIBITOR = ITEMS.register("wired_inhibitor", WiredInhibitorRing::new);
    /**
     * Forge never reads the Java field name; only the path string becomes the item's registry
     * name. Saved item stacks, recipes, loot tables and asset files all refer to that path. So
     * renaming a field or class is local to the code, while editing a path string turns the item
     * into a different item as far as existing worlds and data files are concerned.
     */
    public static final RegistryObject<Item> TRANSIENT_CORD = ITEMS.register("transient_cord", TransientCordRing::new);
    public static final RegistryObject<Item> DISASTER_CONVERTER = ITEMS.register("disaster_converter", DisasterConverterRing::new);
    public static final RegistryObject<Item> RING_OF_PHANTOM_PAIN = ITEMS.register("ring_of_phantom_pain", RingOfPhantomPainRing::new);
    public static final RegistryObject<Item> BREACH_ACCELERATOR = ITEMS.register("breach_accelerator", BreachAcceleratorRing::new);
    /**
     * Unlike the burden rings queued by the group methods, this one is final and always queued at
     * class initialization.
     */
    public static final RegistryObject<Item> BURDEN_OF_THE_PROTECTOR = ITEMS.register("burden_of_the_protector", BurdenOfTheProtectorRing::new);
    public static final RegistryObject<Item> CLEAR_HALO = ITEMS.register("clear_halo", ClearHaloRing::new);
    public static final RegistryObject<Item> CUSTODIAN_BASTION = ITEMS.register("custodian_bastion", CustodianBastionRing::new);
    public static final RegistryObject<Item> EMPOWERING_LOOP = ITEMS.register("empowering_loop", EmpoweringLoopRing::new);
    public static final RegistryObject<Item> FEEDING_TUBE = ITEMS.register("feeding_tube", FeedingTubeRing::new);
    public static final RegistryObject<Item> IMPACT_AUGMENT = ITEMS.register("impact_augment", ImpactAugmentRing::new);
    public static final RegistryObject<Item> INFINITY_POCKET = ITEMS.register("infinity_pocket", InfinityPocketRing::new);
    public static final RegistryObject<Item> MORTAL_COIL = ITEMS.register("mortal_coil", MortalCoilRing::new);
    public static final RegistryObject<Item> NANOFIBER_STAND = ITEMS.register("nanofiber_stand", NanoFiberStandRing::new);
    public static final RegistryObject<Item> RING_OF_BONES = ITEMS.register("ring_of_bones", RingOfBonesRing::new);
    public static final RegistryObject<Item> SIPHON_FILTER = ITEMS.register("siphon_filter", SiphonFilterRing::new);
    public static final RegistryObject<Item> STRAND_OF_SINEW = ITEMS.register("strand_of_sinew", StrandOfSinewRing::new);
    public static final RegistryObject<Item> TOLERANCE_BAND = ITEMS.register("tolerance_band", ToleranceBandRing::new);
    public static final RegistryObject<Item> AHANAE_CRYSTAL = ITEMS.register("ahanae_crystal", AhanaeCrystalRing::new);
    public static final RegistryObject<Item> ALCHEMY_STONE = ITEMS.register("alchemy_stone", AlchemyStoneRing::new);
    /**
     * The path string below is the item's identity, whatever the supplier class is called, so keep
     * it stable when touching this line.
     */
    public static final RegistryObject<Item> AMBER_MOONSTONE = ITEMS.register("amber_moonstone", AmberMoonstonRing::new);
    public static final RegistryObject<Item> ANASTASIJAS_INSPIRATION = ITEMS.register("anastasijas_inspiration", AnastasijasInspirationRing::new);
    public static final RegistryObject<Item> ARCHERS_CREST = ITEMS.register("archers_crest", ArchersCrestRing::new);
    public static final RegistryObject<Item> ASSASSINS_SEAL = ITEMS.register("assassins_seal", AssassinsSealRing::new);
    public static final RegistryObject<Item> BAND_BAND = ITEMS.register("band_band", BandBandRing::new);
    public static final RegistryObject<Item> BAND_OF_ACCORD = ITEMS.register("band_of_accord", BandOfAccordRing::new);
    public static final RegistryObject<Item> BLACK_CAT_BAND = ITEMS.register("black_cat_band", BlackCatBandRing::new);
    public static final RegistryObject<Item> BLACKOUT_RING = ITEMS.register("blackout_ring", BlackoutRingRing::new);
    public static final RegistryObject<Item> BLESSED_RING = ITEMS.register("blessed_ring", BlessedRingRing::new);
    public static final RegistryObject<Item> BLOOD_TINGED_RING = ITEMS.register("blood_tinged_ring", BloodTingedRingRing::new);
    public static final RegistryObject<Item> BOOSTER_RING = ITEMS.register("booster_ring", BoosterRingRing::new);
    public static final RegistryObject<Item> BRAIDED_THORNS = ITEMS.register("braided_thorns", BraidedThornsRing::new);
    public static final RegistryObject<Item> BRAWLERS_PRIDE = ITEMS.register("brawlers_pride", BrawlersPrideRing::new);
    public static final RegistryObject<Item> BURDEN_OF_DESTROYER = ITEMS.register("burden_of_destroyer", BurdenOfDestroyerRing::new);
    public static final RegistryObject<Item> BURDEN_OF_GAMBLER = ITEMS.register("burden_of_gambler", BurdenOfGamblerRing::new);
    public static final RegistryObject<Item> BURDEN_OF_DIVINE = ITEMS.register("burden_of_divine", BurdenOfDivineRing::new);
    public static final RegistryObject<Item> CAPTAINS_INSIGNIA = ITEMS.register("captains_insignia", CaptainsInsigniaRing::new);
    public static final RegistryObject<Item> CELERITY_STONE = ITEMS.register("celerity_stone", CelerityStoneRing::new);
    public static final RegistryObject<Item> COMPULSION_LOOP = ITEMS.register("compulsion_loop", CompulsionLoopRing::new);
    public static final RegistryObject<Item> CONSERVATION_SEAL = ITEMS.register("conservation_seal", ConservationSealRing::new);
    public static final RegistryObject<Item> CONSTANT_VARIABLE_RING = ITEMS.register("constant_variable_ring", ConstantVariableRingRing::new);
    public static final RegistryObject<Item> DEAD_KINGS_MEMENTO = ITEMS.register("dead_kings_memento", DeadKingsMementoRing::new);
    /**
     * Placement in this list has no effect on which items exist; all final entries here are queued
     * unconditionally whatever their order.
     */
    public static final RegistryObject<Item> ATONEMENT_FOLD = ITEMS.register("atonement_fold", AtonementFoldRing::new);
    public static final RegistryObject<Item> DEFENSIVE_LOOP_ACTION = ITEMS.register("defensive_loop_action", DefensiveLoopActionRing::new);
    public static final RegistryObject<Item> DRAN_SCAVENGER_SIGIL = ITEMS.register("dran_scavenger_sigil", DranScavengerSigilRing::new);
    public static final RegistryObject<Item> DREAD_FONT = ITEMS.register("dread_font", DreadFontRing::new);
    public static final RegistryObject<Item> DRIED_CLAY_RING = ITEMS.register("dried_clay_ring", DriedClayRingRing::new);
    public static final RegistryObject<Item> DRZYR_SNIPER_COIL = ITEMS.register("drzyr_sniper_coil", DrzyrSniperCoilRing::new);
    public static final RegistryObject<Item> DYING_EMBER = ITEMS.register("dying_ember", DyingEmberRing::new);
    public static final RegistryObject<Item> EMBRACE_OF_SHAHALA = ITEMS.register("embrace_of_shahala", EmbraceOfShahalaRing::new);
    public static final RegistryObject<Item> ENDARAS_ENDLESS_LOOP = ITEMS.register("endaras_endless_loop", EndarasEndlessLoopRing::new);
    public static final RegistryObject<Item> FAE_BRUISER_RING = ITEMS.register("fae_bruiser_ring", FaeBruiserRingRing::new);
    public static final RegistryObject<Item> FAE_HUNTER_SIGNET = ITEMS.register("fae_hunter_signet", FaeHunterSignetRing::new);
    public static final RegistryObject<Item> FAE_PROTECTOR_SIGNET = ITEMS.register("fae_protector_signet", FaeProtectorSignetRing::new);
    public static final RegistryObject<Item> FAE_SHAMAN = ITEMS.register("fae_shaman", FaeShamanRing::new);
    public static final RegistryObject<Item> FAE_WARRIOR_RING = ITEMS.register("fae_warrior_ring", FaeWarriorRingRing::new);
    public static final RegistryObject<Item> FEASTMASTERS_SIGNET = ITEMS.register("feastmasters_signet", FeastmastersSignetRing::new);
    public static final RegistryObject<Item> FLYWEIGHTS_STING = ITEMS.register("flyweights_sting", FlyweightsStingRing::new);
    public static final RegistryObject<Item> FOCUSING_SHARD = ITEMS.register("focusing_shard", FocusingShardRing::new);
    public static final RegistryObject<Item> GALVANISED_RESUPPLY_BAND = ITEMS.register("galvanised_resupply_band", GalvanisedResupplyBandRing::new);
    public static final RegistryObject<Item> GAME_MASTER_PRIDE = ITEMS.register("game_master_pride", GameMasterPrideRing::new);
    public static final RegistryObject<Item> GENERATING_BAND = ITEMS.register("generating_band", GeneratingBandRing::new);
    public static final RegistryObject<Item> GUARDIAN_RING = ITEMS.register("guardian_ring", GuardianRingRing::new);
    public static final RegistryObject<Item> HARDCORE_METAL_BAND = ITEMS.register("hardcore_metal_band", HardcoreMetalBandRing::new);
    public static final RegistryObject<Item> HARDENED_COIL = ITEMS.register("hardened_coil", HardenedCoilRing::new);
    public static final RegistryObject<Item> HAYMAKERS_RING = ITEMS.register("haymakers_ring", HaymakersRingRing::new);
    public static final RegistryObject<Item> HEX_WARD = ITEMS.register("hex_ward", HexWardRing::new);
    public static final RegistryObject<Item> KOLKET_EYELET = ITEMS.register("kolket_eyelet", KolketEyeletRing::new);
    public static final RegistryObject<Item> KYNETIC_CYCLE_STONE = ITEMS.register("kynetic_cycle_stone", KyneticCycleStoneRing::new);
    public static final RegistryObject<Item> LODESTONE_RING = ITEMS.register("lodestone_ring", LodestoneRingRing::new);
    public static final RegistryObject<Item> LOW_YIELD_RECOVERY_RING = ITEMS.register("low_yield_recovery_ring", LowYieldRecoveryRingRing::new);
    public static final RegistryObject<Item> LYTHIC_SYGNET = ITEMS.register("lythic_sygnet", LythicSygnetRing::new);
    public static final RegistryObject<Item> MECHANICS_COG = ITEMS.register("mechanics_cog", MechanicsCogRing::new);
    public static final RegistryObject<Item> METAL_DRIVER = ITEMS.register("metal_driver", MetalDriverRing::new);
    public static final RegistryObject<Item> METEORITE_SHARD_RING = ITEMS.register("meteorite_shard_ring", MeteoriteShardRingRing::new);
    public static final RegistryObject<Item> MICROCOMPRESSOR = ITEMS.register("microcompressor", MicrocompressorRing::new);
    public static final RegistryObject<Item> OUTCAST_RING = ITEMS.register("outcast_ring", OutcastRingRing::new);
    public static final RegistryObject<Item> POINT_FOCUS_RING = ITEMS.register("point_focus_ring", PointFocusRingRing::new);
    public static final RegistryObject<Item> PROBABILITY_CORD = ITEMS.register("probability_cord", ProbabilityCordRing::new);
    public static final RegistryObject<Item> PROPULSION_LOOP = ITEMS.register("propulsion_loop", PropulsionLoopRing::new);
    public static final RegistryObject<Item> REAPING_STONE = ITEMS.register("reaping_stone", ReapingStoneRing::new);
    public static final RegistryObject<Item> RESERVE_BOOSTING_GEM = ITEMS.register("reserve_boosting_gem", ReserveBoostingGemRing::new);
    public static final RegistryObject<Item> RESTRICTING_CORD = ITEMS.register("restricting_cord", RestrictingCordRing::new);
    public static final RegistryObject<Item> RING_OF_CRISIS = ITEMS.register("ring_of_crisis", RingOfCrisisRing::new);
    public static final RegistryObject<Item> RING_OF_FLAWED_BEAUTY = ITEMS.register("ring_of_flawed_beauty", RingOfFlawedBeautyRing::new);
    public static final RegistryObject<Item> RING_OF_GRACE = ITEMS.register("ring_of_grace", RingOfGraceRing::new);
    public static final RegistryObject<Item> RING_OF_RETRIBUTION = ITEMS.register("ring_of_retribution", RingOfRetributionRing::new);
    public static final RegistryObject<Item> RING_OF_THE_DAMNED = ITEMS.register("ring_of_the_damned", RingOfTheDamnedRing::new);
    public static final RegistryObject<Item> RING_OF_ROBUST = ITEMS.register("ring_of_robust", RingOfRobustRing::new);
    public static final RegistryObject<Item> RUSTED_HEIRLOOM = ITEMS.register("rusted_heirloom", RustedHeirloomRing::new);
    public static final RegistryObject<Item> STONE_OF_BALANCE = ITEMS.register("stone_of_balance", StoneOfBalanceRing::new);

    /**
     * These entries are wrapped over two lines but behave like those above: final, queued at class
     * initialization and not behind any group method. Their classes live in the talisman package
     * even though the fields hold plain Item handles.
     */
    public static final RegistryObject<Item> STARSCOURGE_HEIRLOOM =
            ITEMS.register("starscourge_heirloom", StarscourgeHeirloomRing::new);
    public static final RegistryObject<Item> PROSTHESIS_WEARER_HEIRLOOM =
            ITEMS.register("prosthesis_wearer_heirloom", ProsthesisWearerHeirloomRing::new);
    public static final RegistryObject<Item> STARGAZER_HEIRLOOM =
            ITEMS.register("stargazer_heirloom", StargazerHeirloomRing::new);
    public static final RegistryObject<Item> TWO_FINGERS_HEIRLOOM =
            ITEMS.register("two_fingers_heirloom", TwoFingersHeirloomRing::new);
    public static final RegistryObject<Item> OUTER_GOD_HEIRLOOM =
            ITEMS.register("outer_god_heirloom", OuterGodHeirloomRing::new);

    /**
     * Another unconditional block of talisman-package items; these paths share the one namespace
     * and must stay distinct from every ring and amulet path.
     */
    public static final RegistryObject<Item> ERDTREES_FAVOR =
            ITEMS.register("erdtrees_favor", ErdtreesFavorRing::new);
    public static final RegistryObject<Item> GREAT_JARS_ARSENAL =
            ITEMS.register("great_jars_arsenal", GreatJarsArsenalRing::new);
    public static final RegistryObject<Item> RADAGONS_SORESEAL =
            ITEMS.register("radagons_soreseal", RadagonsSoresealRing::new);
    public static final RegistryObject<Item> MARIKAS_SORESEAL =
            ITEMS.register("marikas_soreseal", MarikasSoresealRing::new);

    /**
     * These are also queued at class initialization. The last entry in this block is CREPUSS_VIAL,
     * after which the conditional groups begin.
     */
    public static final RegistryObject<Item> CERULEAN_SEED_TALISMAN =
            ITEMS.register("cerulean_seed_talisman", CeruleanSeedTalismanRing::new);
    public static final RegistryObject<Item> GOLDEN_BRAID =
            ITEMS.register("golden_braid", GoldenBraidRing::new);
    public static final RegistryObject<Item> IMMUNIZING_HORN_CHARM =
            ITEMS.register("immunizing_horn_charm", ImmunizingHornCharmRing::new);
    public static final RegistryObject<Item> DAGGER_TALISMAN =
            ITEMS.register("dagger_talisman", DaggerTalismanRing::new);
    public static final RegistryObject<Item> SHARD_OF_ALEXANDER =
            ITEMS.register("shard_of_alexander", ShardOfAlexanderRing::new);
    public static final RegistryObject<Item> CONCEALING_VEIL =
            ITEMS.register("concealing_veil", ConcealingVeilRing::new);
    public static final RegistryObject<Item> CREPUSS_VIAL =
            ITEMS.register("crepuss_vial", CrepussVialRing::new);

    // === EPIC FIGHT RINGS (registered by registerEpicFightRings) ===
    public static RegistryObject<Item> AKARI_WAR_BAND;
    /**
     * Like AKARI_WAR_BAND above, these handles have no initializer and are not final. They hold
     * null until registerEpicFightRings assigns them, so any code reading them must either know
     * that method ran or check for null first. get on a null field throws before the registry is
     * even consulted.
     */
    public static RegistryObject<Item> BISECTED_RING;
    public static RegistryObject<Item> BURDEN_OF_AUDACIOUS;
    public static RegistryObject<Item> BYPASS_PRIMER;
    public static RegistryObject<Item> DECEIVERS_BAND;
    public static RegistryObject<Item> DRAKE_STONE_PEARL;
    public static RegistryObject<Item> DRAN_MEMENTO;
    public static RegistryObject<Item> FRIVOLOUS_BAND;
    public static RegistryObject<Item> HEART_OF_THE_WOLF;
    public static RegistryObject<Item> MOMENTUM_DRIVER;
    public static RegistryObject<Item> NIGHTMARE_SIGIL;
    public static RegistryObject<Item> POWER_COMPLEX;
    public static RegistryObject<Item> REROUTING_CABLE;
    public static RegistryObject<Item> SYMBOL_OF_ROYALTY;

    /**
     * Queues the fourteen rings in this group and stores their handles in the fields above. It
     * must run before the item registry event fires, because DeferredRegister refuses new entries
     * once that event has been seen and throws. It must also run at most once: a second call
     * queues the same paths again and register throws on the first repeat. Because the call forces
     * class initialization, the unconditional entries are always queued ahead of this group.
     */
    public static void registerEpicFightRings() {
        // Each assignment replaces the null default with a live handle. After the registry event,
        // that handle resolves to the item built by the paired constructor reference.
        AKARI_WAR_BAND = ITEMS.register("akari_war_band", AkariWarBandRing::new);
        BISECTED_RING = ITEMS.register("bisected_ring", BisectedRingRing::new);
        BURDEN_OF_AUDACIOUS = ITEMS.register("burden_of_audacious", BurdenOfAudaciousRing::new);
        BYPASS_PRIMER = ITEMS.register("bypass_primer", BypassPrimerRing::new);
        DECEIVERS_BAND = ITEMS.register("deceivers_band", DeceiversBandRing::new);
        DRAKE_STONE_PEARL = ITEMS.register("drake_stone_pearl", DrakeStonePeralRing::new);
        DRAN_MEMENTO = ITEMS.register("dran_memento", DranMementoRing::new);
        FRIVOLOUS_BAND = ITEMS.register("frivolous_band", FrivolousBandRing::new);
        HEART_OF_THE_WOLF = ITEMS.register("heart_of_the_wolf", HeartOfTheWolfRing::new);
        MOMENTUM_DRIVER = ITEMS.register("momentum_driver", MomentumDriverRing::new);
        NIGHTMARE_SIGIL = ITEMS.register("nightmare_sigil", NightmareSigilRing::new);
        POWER_COMPLEX = ITEMS.register("power_complex", PowerComplexRing::new);
        REROUTING_CABLE = ITEMS.register("rerouting_cable", ReroutingCableRing::new);
        SYMBOL_OF_ROYALTY = ITEMS.register("symbol_of_royalty", SymbolOfRoyaltyRing::new);
    }

    /**
     * These handles belong to the group filled by registerISBRings. The method assigns these seven
     * and also the nineteen fields declared after it, from BURDEN_OF_MARINER to
     * STONE_OF_REVELATION. All twenty-six read null until it runs.
     */
    public static RegistryObject<Item> ACID_STONE;
    public static RegistryObject<Item> ALUMNI_RING;
    public static RegistryObject<Item> BLACK_PAWN_STAMP;
    public static RegistryObject<Item> BURDEN_OF_FOLLOWER;
    public static RegistryObject<Item> BURDEN_OF_REBEL;
    public static RegistryObject<Item> DENSE_SILICON_RING;
    public static RegistryObject<Item> FORCE_MULTIPLIER;

    /**
     * Queues twenty-six rings in one pass, all under the same before-the-event and once-only rules
     * as registerEpicFightRings. A late call fails on the first register because the event has
     * been seen. A repeated call fails on acid_stone because that path is already queued.
     */
    public static void registerISBRings() {
        ACID_STONE = ITEMS.register("acid_stone", AcidStoneRing::new);
        ALUMNI_RING = ITEMS.register("alumni_ring", AlumniRingRing::new);
        BLACK_PAWN_STAMP = ITEMS.register("black_pawn_stamp", BlackPawnStampRing::new);
        BURDEN_OF_FOLLOWER = ITEMS.register("burden_of_follower", BurdenOfFollowerRing::new);
        BURDEN_OF_REBEL = ITEMS.register("burden_of_rebel", BurdenOfRebelRing::new);
        DENSE_SILICON_RING = ITEMS.register("dense_silicon_ring", DenseSiliconRingRing::new);
        FORCE_MULTIPLIER = ITEMS.register("force_multiplier", ForceMultiplierRing::new);
        // From here the assignments target fields declared below the method. A method body may
        // name any static field of its class regardless of textual position. Those fields have no
        // initializer, and class initialization has finished before this body can run, so nothing
        // resets what is written here.
        BURDEN_OF_MARINER = ITEMS.register("burden_of_mariner", BurdenOfMarinerRing::new);
        BURDEN_OF_STARGAZER = ITEMS.register("burden_of_stargazer", BurdenOfStargazerRing::new);
        BURDEN_OF_THE_EXCAVATOR = ITEMS.register("burden_of_the_excavator", BurdenOfTheExcavatorRing::new);
        BURDEN_OF_WARLOCK = ITEMS.register("burden_of_warlock", BurdenOfWarlockRing::new);
        CATALOGER_JEWEL = ITEMS.register("cataloger_jewel", CatalogerJewelRing::new);
        COMBAT_SHIELD_GENERATOR = ITEMS.register("combat_shield_generator", CombatShieldGeneratorRing::new);
        DEMOLITION_COIL = ITEMS.register("demolition_coil", DemolitionCoilRing::new);
        DETONATING_CORD = ITEMS.register("detonating_cord", DetonatingCordRing::new);
        DEVOURED_LOOP = ITEMS.register("devoured_loop", DevouredLoopRing::new);
        ENCRYPTED_RING = ITEMS.register("encrypted_ring", EncryptedRingRing::new);
        EXCESS_COIL = ITEMS.register("excess_coil", ExcessCoilRing::new);
        FAELINS_SIGNET = ITEMS.register("faelins_signet", FaelinsSignetRing::new);
        FAERINS_SIGNET = ITEMS.register("faerins_signet", FaerinsSignetRing::new);
        FIRESTONE = ITEMS.register("firestone", FirestoneRing::new);
        GROUNDING_STONE = ITEMS.register("grounding_stone", GroundingStoneRing::new);
        RING_OF_ASHES = ITEMS.register("ring_of_ashes", RingOfAshesRing::new);
        SECURITY_HALF_MEASURE = ITEMS.register("security_half_measure", SecurityHalfMeasureRing::new);
        SPIRIT_ALTERNATOR = ITEMS.register("spirit_alternator", SpiritAlternatorRing::new);
        STONE_OF_REVELATION = ITEMS.register("stone_of_revelation", StoneOfRevelationRing::new);
    }

    /**
     * These fields are declared after registerISBRings but written only by it, so each reads null
     * until that method has run.
     */
    public static RegistryObject<Item> BURDEN_OF_MARINER;
    public static RegistryObject<Item> BURDEN_OF_STARGAZER;
    public static RegistryObject<Item> BURDEN_OF_THE_EXCAVATOR;
    public static RegistryObject<Item> BURDEN_OF_WARLOCK;
    public static RegistryObject<Item> CATALOGER_JEWEL;
    public static RegistryObject<Item> COMBAT_SHIELD_GENERATOR;
    public static RegistryObject<Item> DEMOLITION_COIL;
    public static RegistryObject<Item> DETONATING_CORD;
    public static RegistryObject<Item> DEVOURED_LOOP;
    public static RegistryObject<Item> ENCRYPTED_RING;
    public static RegistryObject<Item> EXCESS_COIL;
    public static RegistryObject<Item> FAELINS_SIGNET;
    public static RegistryObject<Item> FAERINS_SIGNET;
    public static RegistryObject<Item> FIRESTONE;
    public static RegistryObject<Item> GROUNDING_STONE;
    public static RegistryObject<Item> RING_OF_ASHES;
    public static RegistryObject<Item> SECURITY_HALF_MEASURE;
    public static RegistryObject<Item> SPIRIT_ALTERNATOR;
    public static RegistryObject<Item> STONE_OF_REVELATION;

    /**
     * Queues the feedback_loop ring and stores its handle in FEEDBACK_LOOP, declared just below.
     * No literal path elsewhere in this class is feedback_loop, so calling this alongside either
     * ring group adds no clash among those literals. Calling it twice, or after the registry
     * event, throws just like the other group methods.
     */
    public static void registerBothRings() {
        FEEDBACK_LOOP = ITEMS.register("feedback_loop", FeedbackLoopRing::new);
    }

    /**
     * This field is null until registerBothRings runs.
     */
    public static RegistryObject<Item> FEEDBACK_LOOP;

    // EF amulets
    public static RegistryObject<Item> BROKEN_POCKET_WATCH;
    /**
     * Like BROKEN_POCKET_WATCH, these amulet handles have no initializer. They are null until
     * registerEpicFightAmulets assigns them.
     */
    public static RegistryObject<Item> CHEF_MEDAL;
    public static RegistryObject<Item> INSIPID_TALON;
    public static RegistryObject<Item> MATRIARCH_INSIGNIA;
    public static RegistryObject<Item> NAVIGATOR_PENDANT;

    /**
     * Queues five amulets and fills their handles. The rules of the ring groups apply: call it
     * once, before the item registry event, otherwise register throws on the repeated or late
     * entry.
     */
    public static void registerEpicFightAmulets() {
        BROKEN_POCKET_WATCH = ITEMS.register("broken_pocket_watch", BrokenPocketWatchAmulet::new);
        CHEF_MEDAL = ITEMS.register("chef_medal", ChefMedalAmulet::new);
        INSIPID_TALON = ITEMS.register("insipid_talon", InsipidTalonAmulet::new);
        MATRIARCH_INSIGNIA = ITEMS.register("matriarch_insignia", MatriarchInsigniaAmulet::new);
        NAVIGATOR_PENDANT = ITEMS.register("navigator_pendant", NavigatorPendantAmulet::new);
    }

    // ---- Amulets ----
    public static final RegistryObject<Item> ANKH_OF_POWER = ITEMS.register("ankh_of_power", AnkhOfPowerAmulet::new);
    /**
     * From ANKH_OF_POWER on, the amulets are final and queued at class initialization, independent
     * of registerEpicFightAmulets, so they are present whenever ITEMS is attached. Their paths
     * must not collide with any path a group method later registers, or that method's call fails.
     */
    public static final RegistryObject<Item> BUTCHERS_FETISH = ITEMS.register("butchers_fetish", ButchersFetishAmulet::new);
    public static final RegistryObject<Item> COST_OF_BETRAYAL = ITEMS.register("cost_of_betrayal", CostOfBetrayalAmulet::new);
    public static final RegistryObject<Item> CRISIS_CORE = ITEMS.register("crisis_core", CrisisCoreAmulet::new);
    public static final RegistryObject<Item> DAREDEVILS_CHARM = ITEMS.register("daredevils_charm", DaredevilsCharmAmulet::new);
    public static final RegistryObject<Item> DECAYED_MARGIN = ITEMS.register("decayed_margin", DecayedMarginAmulet::new);
    public static final RegistryObject<Item> EFFIGY_PENDANT = ITEMS.register("effigy_pendant", EffigyPendantAmulet::new);
    public static final RegistryObject<Item> EMERGENCY_SWITCH = ITEMS.register("emergency_switch", EmergencySwitchAmulet::new);
    public static final RegistryObject<Item> ESCALATING_PROTOCOL = ITEMS.register("escalating_protocol", EscalatingProtocolAmulet::new);
    public static final RegistryObject<Item> GIFT_OF_THE_UNBOUND = ITEMS.register("gift_of_the_unbound", GiftOfTheUnboundAmulet::new);
    public static final RegistryObject<Item> INDIGNANT_FETISH = ITEMS.register("indignant_fetish", IndignantFetishAmulet::new);
    public static final RegistryObject<Item> LETOS_AMULET = ITEMS.register("letos_amulet", LetosAmuletAmulet::new);
    public static final RegistryObject<Item> NECKLACE_OF_SUPREMACY = ITEMS.register("necklace_of_supremacy", NecklaceOfSupremacyAmulet::new);
    public static final RegistryObject<Item> NIGHTMARE_SPIRAL = ITEMS.register("nightmare_spiral", NightmareSpiralAmulet::new);
    public static final RegistryObject<Item> NIMUES_RIBBON = ITEMS.register("nimues_ribbon", NimuesRibbonAmulet::new);
    public static final RegistryObject<Item> ONE_TRUE_KING_SIGIL = ITEMS.register("one_true_king_sigil", OneTrueKingSigilAmulet::new);
    public static final RegistryObject<Item> PARTICIPATION_MEDAL = ITEMS.register("participation_medal", ParticipationMedalAmulet::new);
    public static final RegistryObject<Item> RED_DOE_SIGIL = ITEMS.register("red_doe_sigil", RedDoeSigilAmulet::new);
    public static final RegistryObject<Item> RELAY_DEVICE = ITEMS.register("relay_device", RelayDeviceAmulet::new);
    public static final RegistryObject<Item> WHISPERING_MARBLE = ITEMS.register("whispering_marble", WhisperingMarbleAmulet::new);
    /**
     * This is the last amulet. The flask below follows the same unconditional pattern with a
     * no-argument constructor.
     */
    public static final RegistryObject<Item> ZERO_HOUR = ITEMS.register("zero_hour", ZeroHourAmulet::new);

    // ── Flask ─────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> FLASK = ITEMS.register("flask", FlaskItem::new);

    // ── Reagents ──────────────────────────────────────────────────────────────
    public static final Map<ReagentType, RegistryObject<Item>> REAGENTS =
            new EnumMap<>(ReagentType.class);

    static {
        // Walks ReagentType.values(), so every constant the enum declares gets an item and none is
        // skipped. The path comes from the constant's id, which must be a valid path and unique
        // across this register. The map is declared above this block because the block reads it,
        // and a static initializer cannot read a field before its declaration. Entries go in by
        // ordinal and EnumMap iterates by ordinal, so iterating REAGENTS visits reagents in the
        // enum's declaration order.
        for (ReagentType r : ReagentType.values()) {
            // The lambda captures the loop variable, which an enhanced-for loop makes a fresh
            // effectively final variable on each pass. Each supplier therefore builds a
            // ReagentItem for its own constant when the event fires. For example, with two
            // constants A and B, the suppliers build ReagentItem(A) and ReagentItem(B), not two
            // for B. The map stores the handle, so REAGENTS.get(type).get() is only usable after
            // the registry event.
            REAGENTS.put(r, ITEMS.register(r.id, () -> new ReagentItem(r)));
        }
    }

    // ── Tears ─────────────────────────────────────────────────────────────────
    public static final Map<TearType, RegistryObject<Item>> TEARS =
            new EnumMap<>(TearType.class);
    static {
        // Same pattern as the reagents, except that one constant is skipped. TEARS therefore holds
        // one entry fewer than TearType has constants, and TEARS.get(TearType.NONE) returns null.
        // Any lookup of a tear item by type has to handle a NONE value before calling get on the
        // result.
        for (TearType t : TearType.values()) {
            // NONE gets no item
            if (t != TearType.NONE) {
                // Each remaining tear id is queued under this same register, so it must not match
                // any reagent id or literal path in the class. A collision throws here, during
                // class initialization. That would abort loading of ModItems as a whole, not just
                // this entry.
                TEARS.put(t, ITEMS.register(t.id, () -> new TearItem(t)));
            }
        }
    }

    // ── Essences ──────────────────────────────────────────────────────────────
    /**
     * One RegistryObject per rarity tier.
     */
    public static final RegistryObject<Item> ESSENCE_GREEN  = ITEMS.register("essence_green",  () -> new EssenceItem(ModRarity.GREEN));
    /**
     * One essence per listed tier, each path suffixed with its tier name. The rarity is a constant
     * in each lambda, so no loop capture is involved, unlike the reagent and tear blocks. A
     * ModRarity constant not named in these five lines would have no essence item.
     */
    public static final RegistryObject<Item> ESSENCE_BLUE   = ITEMS.register("essence_blue",   () -> new EssenceItem(ModRarity.BLUE));
    public static final RegistryObject<Item> ESSENCE_PURPLE = ITEMS.register("essence_purple", () -> new EssenceItem(ModRarity.PURPLE));
    public static final RegistryObject<Item> ESSENCE_GOLD   = ITEMS.register("essence_gold",   () -> new EssenceItem(ModRarity.GOLD));
    public static final RegistryObject<Item> ESSENCE_RED    = ITEMS.register("essence_red",    () -> new EssenceItem(ModRarity.RED));

    // ── Ring Caches ───────────────────────────────────────────────────────────
    /**
     * One RegistryObject per rarity tier.
     */
    public static final RegistryObject<Item> RING_CACHE_GREEN  = ITEMS.register("ring_cache_green",  () -> new RingCacheItem(ModRarity.GREEN));
    /**
     * Mirrors the essence block tier for tier, each handle built with the matching ModRarity.
     * There is no map from rarity to these handles, so finding the cache for a tier means choosing
     * among the five fields by rarity. Unlike the reagent and tear loops, adding a rarity tier
     * does not add a cache without a new line here.
     */
    public static final RegistryObject<Item> RING_CACHE_BLUE   = ITEMS.register("ring_cache_blue",   () -> new RingCacheItem(ModRarity.BLUE));
    public static final RegistryObject<Item> RING_CACHE_PURPLE = ITEMS.register("ring_cache_purple", () -> new RingCacheItem(ModRarity.PURPLE));
    public static final RegistryObject<Item> RING_CACHE_GOLD   = ITEMS.register("ring_cache_gold",   () -> new RingCacheItem(ModRarity.GOLD));
    /**
     * This is the last entry queued during class initialization. Every final field above has been
     * queued by the time any static method of this class runs.
     */
    public static final RegistryObject<Item> RING_CACHE_RED    = ITEMS.register("ring_cache_red",    () -> new RingCacheItem(ModRarity.RED));
}
