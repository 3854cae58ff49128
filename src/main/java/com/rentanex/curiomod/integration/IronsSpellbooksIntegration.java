/*
 * Connects this mod to Iron's Spellbooks without compile-time references. tryRegister first
 * resolves the spellbook classes and methods by name into static fields and fills a spell-id to
 * school-id map. It then subscribes three listeners that turn spellbook cast, damage and
 * spell-level events into this mod's own events or level bonuses. The mana, cooldown and cast
 * helpers reuse the same cached Method objects, so they only work after tryRegister has run with
 * the spellbook mod loaded; otherwise they return early, return 0, or swallow the exception. The
 * school map is shared by registration, the listeners and reduceCooldowns.
 */
package com.rentanex.curiomod.integration;

import com.rentanex.curiomod.RemnantCuriosMod;
import com.rentanex.curiomod.event.SpellCastEvent;
import com.rentanex.curiomod.event.SpellDamageEvent;
import com.rentanex.curiomod.item.curio.ExcessCoilRing;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.util.CurioHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Iron's Spellbooks integration via reflection — zero ISB code in bytecode.
 * Cooldown reads work via MagicData.getPlayerCooldowns() reflection.
 */
public class IronsSpellbooksIntegration {

    // ── MagicData ─────────────────────────────────────────────────────────────
    private static Method getPlayerMagicData;
    /**
     * Each reflective handle here is set at most once, by initReflectionCache, and stays null when
     * its lookup fails. The public helpers either test for null first or let the resulting
     * exception fall into their own catch.
     */
    private static Method addManaMethod;
    private static Method getManaMethod;

    // ── Spell + school ────────────────────────────────────────────────────────
    private static Method getSpellMethod;
    private static Method onCastMethod;
    private static Method spellGetIdMethod;
    private static Method spellGetSchoolMethod;
    /**
     * The CastSource enum constant handed to onCast: COMMAND when that field exists, otherwise the
     * enum's first constant.
     */
    private static Object castSourceValue;

    // ── Cooldown reduction (MagicData.getPlayerCooldowns() reflection) ────────
    private static Class<?> magicDataClass;

    /**
     * Maps spell id to lowercase school id. buildSpellSchoolCache fills it in bulk and the cast
     * and level listeners add to it through computeIfAbsent; reduceCooldowns reads an id missing
     * from it as school "".
     */
    private static final Map<String, String> spellSchoolCache = new HashMap<>();

    // ── Registration ──────────────────────────────────────────────────────────

    public static void tryRegister() {
        // Without the spellbook mod nothing is resolved or subscribed, so every reflective field
        // keeps its null default.
        if (!ModList.get().isLoaded("irons_spellbooks")) return;

        IEventBus bus = MinecraftForge.EVENT_BUS;
        // This addListener overload takes the event type as a runtime Class value, which lets the
        // listeners subscribe to event classes known only by name.
        Method addListener = findAddListenerMethod();
        if (addListener == null) {
            RemnantCuriosMod.LOGGER.warn("[remnantcurios] IEventBus.addListener not found — ISB integration disabled.");
            return;
        }

        // The order is needed: the school cache uses the id and school methods found here, and the
        // listeners call extractSpellId and extractSchoolId, which depend on both.
        initReflectionCache();
        buildSpellSchoolCache();
        tryRegisterCastBridge(bus, addListener);
        tryRegisterDamageBridge(bus, addListener);
        tryRegisterModifyLevelBridge(bus, addListener);
    }

    private static void initReflectionCache() {
        try {
            // If one of these lookups throws, the fields assigned before it keep their values and
            // the rest stay null; the spell lookups below still run on their own.
            magicDataClass = Class.forName("io.redspace.ironsspellbooks.api.magic.MagicData");
            getPlayerMagicData = magicDataClass.getMethod("getPlayerMagicData", LivingEntity.class);
            addManaMethod = magicDataClass.getMethod("addMana", float.class);
            getManaMethod = magicDataClass.getMethod("getMana");
        } catch (Exception e) {
            RemnantCuriosMod.LOGGER.warn("[remnantcurios] ISB MagicData reflection failed: {}", e.getMessage());
        }

        Class<?> spellClass = null;
        try {
            spellClass = Class.forName("io.redspace.ironsspellbooks.api.spells.AbstractSpell");
        } catch (Exception e) {
            RemnantCuriosMod.LOGGER.warn("[remnantcurios] ISB AbstractSpell not found: {}", e.getMessage());
        }

        if (spellClass != null) {
            try { spellGetIdMethod = spellClass.getMethod("getSpellId"); }
            catch (Exception e) { RemnantCuriosMod.LOGGER.warn("[remnantcurios] ISB getSpellId not found: {}", e.getMessage()); }

            // Probe plausible school-type method names
            for (String name : new String[]{"getSchoolType", "getSchool", "getMagicType",
                                           "getSchoolId", "getSpellSchool", "getSpellType"}) {
                try {
                    // The first name in the list that resolves wins; a missing name throws
                    // NoSuchMethodException and the loop moves on to the next one.
                    spellGetSchoolMethod = spellClass.getMethod(name);
                    RemnantCuriosMod.LOGGER.info("[remnantcurios] ISB school method found: {}", name);
                    break;
                } catch (NoSuchMethodException ignored) {}
            }
            // Fallback: scan all public no-arg methods on AbstractSpell returning a non-String object
            // whose method name or return type name suggests a school (or "magic" + "type").
            if (spellGetSchoolMethod == null) {
                // getMethods returns methods in no particular order, so when several methods fit
                // the heuristic, which one is picked is not fixed.
                for (Method m : spellClass.getMethods()) {
                    if (m.getParameterCount() != 0) continue;
                    Class<?> ret = m.getReturnType();
                    if (ret.isPrimitive() || ret == void.class || ret == String.class) continue;
                    String mName = m.getName().toLowerCase();
                    String retName = ret.getSimpleName().toLowerCase();
                    if (mName.contains("school") || retName.contains("school")
                            || (mName.contains("magic") && mName.contains("type"))) {
                        spellGetSchoolMethod = m;
                        RemnantCuriosMod.LOGGER.info("[remnantcurios] ISB school method auto-detected: {} -> {}",
                                    m.getName(), ret.getSimpleName());
                        break;
                    }
                }
            }
            // If both probes fail, extractSchoolId yields "" for every spell, so a school filter
            // in reduceCooldowns matches only if it contains "".
            if (spellGetSchoolMethod == null) {
                RemnantCuriosMod.LOGGER.warn("[remnantcurios] ISB school-type method not found — school rings disabled. "
                            + "AbstractSpell methods: {}",
                            Arrays.stream(spellClass.getMethods())
                                .map(Method::getName).collect(Collectors.joining(", ")));
            }

            try {
                Class<?> registryClass = Class.forName(
                    "io.redspace.ironsspellbooks.api.registry.SpellRegistry");
                // Only castSpell needs getSpellMethod, and it returns early while this is null.
                getSpellMethod = registryClass.getMethod("getSpell", String.class);
            } catch (Exception e) {
                RemnantCuriosMod.LOGGER.warn("[remnantcurios] ISB SpellRegistry not found: {}", e.getMessage());
            }

            try {
                Class<?> castSrcClass = Class.forName(
                    "io.redspace.ironsspellbooks.api.spells.CastSource");
                // Binding onCast needs both the CastSource class and magicDataClass; if either is
                // missing this throws and castSpell stays disabled.
                onCastMethod = spellClass.getMethod("onCast",
                    Level.class, int.class, LivingEntity.class, castSrcClass, magicDataClass);
                try {
                    Field commandField = castSrcClass.getField("COMMAND");
                    // COMMAND is a static field, so it is read with a null receiver.
                    castSourceValue = commandField.get(null);
                } catch (NoSuchFieldException e2) {
                    // If the enum has no constants, castSourceValue stays null and castSpell does
                    // nothing.
                    Object[] vals = (Object[]) castSrcClass.getMethod("values").invoke(null);
                    if (vals.length > 0) castSourceValue = vals[0];
                }
            } catch (Exception e) {
                RemnantCuriosMod.LOGGER.warn("[remnantcurios] ISB onCast/CastSource not found: {}", e.getMessage());
            }
        }
    }

    private static void buildSpellSchoolCache() {
        // Without the id method no spell can be keyed, so the bulk fill is skipped.
        if (spellGetIdMethod == null) return;
        try {
            Class<?> registryClass = Class.forName(
                "io.redspace.ironsspellbooks.api.registry.SpellRegistry");
            Object forgeRegistry = null;
            // The loop stops at the first field name that exists, even if that field holds null; a
            // null value then reaches the warning below.
            for (String fieldName : new String[]{"SPELL_REGISTRY", "REGISTRY", "SPELLS", "INSTANCE"}) {
                try { forgeRegistry = registryClass.getField(fieldName).get(null); break; }
                catch (NoSuchFieldException ignored) {}
            }
            if (forgeRegistry == null) {
                RemnantCuriosMod.LOGGER.warn("[remnantcurios] SpellRegistry field not found — school cache disabled.");
                return;
            }
            // getValues is looked up on the registry object's runtime class and its result is cast
            // to Collection; any other return type throws and is logged by the catch.
            Collection<?> spells = (Collection<?>) forgeRegistry.getClass()
                .getMethod("getValues").invoke(forgeRegistry);
            for (Object spell : spells) {
                String spellId = extractSpellId(spell);
                String schoolId = extractSchoolId(spell);
                // A spell whose id could not be read is skipped, while a spell whose school could
                // not be read is still stored, mapped to "".
                if (!spellId.isEmpty()) spellSchoolCache.put(spellId, schoolId);
            }
            RemnantCuriosMod.LOGGER.info("[remnantcurios] Spell school cache built: {} spells.", spellSchoolCache.size());
        } catch (Exception e) {
            RemnantCuriosMod.LOGGER.warn("[remnantcurios] Spell school cache failed: {}", e.getMessage());
        }
    }

    // ── ISB attribute lookups ─────────────────────────────────────────────────

    @Nullable
    public static Attribute getIsbAttribute(String name) {
        // The name is prefixed with the spellbook namespace, so "max_mana" becomes
        // "irons_spellbooks:max_mana"; the registry is not queried when m_135820_ returns null.
        ResourceLocation rl =
            ResourceLocation.m_135820_("irons_spellbooks:" + name);
        return rl != null ? ForgeRegistries.ATTRIBUTES.getValue(rl) : null;
    }

    // ── Mana ──────────────────────────────────────────────────────────────────

    public static void addMana(Player player, float amount) {
        try {
            // getPlayerMagicData is static, hence the null receiver; if the reflection cache
            // failed, the exception is swallowed and no mana is added.
            Object data = getPlayerMagicData.invoke(null, player);
            addManaMethod.invoke(data, amount);
        } catch (Exception ignored) {}
    }

    /** Current ISB mana for the player. Returns 0 on any reflection failure. */
    public static float getMana(Player player) {
        try {
            Object data = getPlayerMagicData.invoke(null, player);
            // The cast unboxes through Float, so any other return type throws and the method
            // returns 0.
            return (float) getManaMethod.invoke(data);
        } catch (Exception ignored) { return 0f; }
    }

    /** Maximum ISB mana for the player (max_mana attribute). Returns 0 on failure. */
    public static float getMaxMana(Player player) {
        // Max mana comes from the player's attribute instance rather than from MagicData; a
        // missing attribute or a missing instance both give 0.
        Attribute attr = getIsbAttribute(IsbAttributes.MAX_MANA);
        if (attr != null) {
            AttributeInstance inst = player.m_21051_(attr);
            return inst != null ? (float) inst.m_22135_() : 0f;
        }
        return 0f;
    }

    // ── Cooldowns ─────────────────────────────────────────────────────────────

    /**
     * Reduces the player's active spell cooldowns via MagicData.getPlayerCooldowns(),
     * cutting each remaining cooldown by the given fraction (at least 1 tick), then
     * syncs the cooldowns to the client for server players.
     *
     * @param player       the casting player
     * @param percent      fraction to cut (0.25 = 25 %)
     * @param schoolFilter null = all schools; non-null = only reduce cooldowns for spells
     *                     in matching schools
     */
    public static void reduceCooldowns(Player player, float percent,
                                       @Nullable Set<String> schoolFilter) {
        if (percent <= 0f) return;
        try {
            Object magicData = getPlayerMagicData.invoke(null, player);
            // The cooldown container and its methods are looked up again on every call from their
            // runtime classes, not taken from the cached fields.
            Object cooldowns = magicDataClass.getMethod("getPlayerCooldowns").invoke(magicData);
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>)
                cooldowns.getClass().getMethod("getSpellCooldowns").invoke(cooldowns);
            if (map.isEmpty()) return;

            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (schoolFilter != null) {
                    // A spell missing from the school cache reads as school "", so under a filter
                    // it is skipped unless the filter contains "".
                    String school = spellSchoolCache.getOrDefault(entry.getKey(), "");
                    if (!schoolFilter.contains(school)) continue;
                }
                Object instance = entry.getValue();
                int remaining = (int) instance.getClass().getMethod("getCooldownRemaining")
                    .invoke(instance);
                if (remaining <= 0) continue;
                // The cut is rounded to the nearest tick, with a floor of one. For example, 40
                // ticks at 0.25 cuts 10, while 3 ticks at 0.1 rounds 0.3 down to 0 and is raised
                // to 1.
                int cut = Math.max(1, Math.round(remaining * percent));
                instance.getClass().getMethod("decrementBy", int.class).invoke(instance, cut);
            }
            // syncToPlayer takes a ServerPlayer, so for any other Player the cooldowns are changed
            // but not synced.
            if (player instanceof ServerPlayer sp) {
                cooldowns.getClass().getMethod("syncToPlayer", ServerPlayer.class)
                    .invoke(cooldowns, sp);
            }
        } catch (Exception e) {
            RemnantCuriosMod.LOGGER.debug("[remnantcurios] reduceCooldowns failed: {}", e.getMessage());
        }
    }

    // ── Spell casting ─────────────────────────────────────────────────────────

    public static void castSpell(Player player, String spellId, int level) {
        // All three reflective pieces must have resolved; otherwise the call does nothing.
        if (getSpellMethod == null || onCastMethod == null || castSourceValue == null) return;
        try {
            Object spell  = getSpellMethod.invoke(null, spellId);
            Object magicData = getPlayerMagicData.invoke(null, player);
            // onCast is invoked on the spell the registry returned, with the requested level, the
            // level returned by m_9236_, the cached cast source and the player's MagicData.
            onCastMethod.invoke(spell, player.m_9236_(), level, player, castSourceValue, magicData);
        } catch (Exception e) {
            RemnantCuriosMod.LOGGER.debug("[remnantcurios] castSpell({}) failed: {}", spellId, e.getMessage());
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    static String extractSpellId(Object spell) {
        // Any failure, including an unresolved id method or a null spell, becomes "", which
        // buildSpellSchoolCache treats as a spell to skip.
        try { return (String) spellGetIdMethod.invoke(spell); }
        catch (Exception e) { return ""; }
    }

    static String extractSchoolId(Object spell) {
        if (spellGetSchoolMethod == null || spell == null) return "";
        try {
            Object school = spellGetSchoolMethod.invoke(spell);
            if (school == null) return "";
            // SchoolType may expose getId() returning a ResourceLocation; otherwise use toString()
            try {
                Object rl = school.getClass().getMethod("getId").invoke(school);
                // The string taken from the id is lowercased, as is the toString fallback, so
                // school ids are always stored in lowercase.
                return ((String) rl.getClass().getMethod("m_135815_").invoke(rl)).toLowerCase();
            } catch (Exception ignored) {}
            return school.toString().toLowerCase();
        } catch (Exception e) { return ""; }
    }

    // ── Event bridges ─────────────────────────────────────────────────────────

    private static void tryRegisterCastBridge(IEventBus bus, Method addListener) {
        try {
            Class castClass = Class.forName(
                "io.redspace.ironsspellbooks.api.events.SpellCastEvent");
            Method getCaster = castClass.getMethod("getCaster");
            Method getSpellFromEvent = null;
            // getSpell is optional; without it the bridge still posts SpellCastEvent, but with
            // empty spell and school ids.
            try { getSpellFromEvent = castClass.getMethod("getSpell"); }
            catch (NoSuchMethodException ignored) {}
            final Method spellFromEvent = getSpellFromEvent;

            Consumer<Object> listener = (Object evtObj) -> {
                try {
                    Object casterObj = getCaster.invoke(evtObj);
                    // Only player casters are forwarded, and the next line drops the event when
                    // m_5776_ on the player's level is true.
                    if (!(casterObj instanceof Player player)) return;
                    if (player.m_9236_().m_5776_()) return;
                    String spellId = "";
                    String schoolId = "";
                    if (spellFromEvent != null) {
                        Object spell = spellFromEvent.invoke(evtObj);
                        spellId  = extractSpellId(spell);
                        // The school is looked up once per spell id and then remembered, so later
                        // casts of the same spell skip the reflective call.
                        schoolId = spellSchoolCache.computeIfAbsent(spellId,
                            k -> extractSchoolId(spell));
                    }
                    MinecraftForge.EVENT_BUS.post(new SpellCastEvent(player, spellId, schoolId));
                } catch (Exception ignored) {}
            };

            // NORMAL priority with receiveCancelled set to false, so spellbook events that are
            // already cancelled are not bridged.
            addListener.invoke(bus, EventPriority.NORMAL, false, castClass, listener);
            RemnantCuriosMod.LOGGER.info("[remnantcurios] ISB SpellCastEvent bridge registered.");
        } catch (Exception e) {
            RemnantCuriosMod.LOGGER.warn("[remnantcurios] ISB SpellCastEvent bridge failed: {}", e.getMessage());
        }
    }

    private static void tryRegisterDamageBridge(IEventBus bus, Method addListener) {
        try {
            Class damageClass = Class.forName(
                "io.redspace.ironsspellbooks.api.events.SpellDamageEvent");
            Method getCaster = damageClass.getMethod("getCaster");
            // Both getters must resolve, or the whole damage bridge is skipped and logged.
            Method getTarget = damageClass.getMethod("getTarget");
            Consumer<Object> listener = (Object evtObj) -> {
                try {
                    Object caster = getCaster.invoke(evtObj);
                    Object target = getTarget.invoke(evtObj);
                    // An event is forwarded only when a player damages a LivingEntity and m_5776_
                    // on the player's level is false.
                    if (caster instanceof Player player && target instanceof LivingEntity living) {
                        if (!player.m_9236_().m_5776_()) {
                            MinecraftForge.EVENT_BUS.post(new SpellDamageEvent(player, living));
                        }
                    }
                } catch (Exception ignored) {}
            };
            addListener.invoke(bus, EventPriority.NORMAL, false, damageClass, listener);
            RemnantCuriosMod.LOGGER.info("[remnantcurios] ISB SpellDamageEvent bridge registered.");
        } catch (Exception e) {
            RemnantCuriosMod.LOGGER.warn("[remnantcurios] ISB SpellDamageEvent bridge failed: {}", e.getMessage());
        }
    }

    private static void tryRegisterModifyLevelBridge(IEventBus bus, Method addListener) {
        try {
            Class modifyClass = Class.forName(
                "io.redspace.ironsspellbooks.api.events.ModifySpellLevelEvent");
            // If addLevels, getEntity or getSpell does not resolve, this listener is never
            // registered.
            Method addLevels = modifyClass.getMethod("addLevels", int.class);
            Method getEntity = modifyClass.getMethod("getEntity");
            Method getSpell  = modifyClass.getMethod("getSpell");

            Consumer<Object> listener = (Object evtObj) -> {
                try {
                    Object entityObj = getEntity.invoke(evtObj);
                    if (!(entityObj instanceof Player player)) return;
                    if (player.m_9236_().m_5776_()) return;

                    Object spell = getSpell.invoke(evtObj);
                    String spellId  = extractSpellId(spell);
                    // Fills the school cache for this spell ahead of time; the result is not used
                    // here.
                    spellSchoolCache.computeIfAbsent(spellId,
                        k -> extractSchoolId(spell));

                    // Always store pre-cast mana
                    player.getPersistentData().m_128350_("remnantcurios:pre_cast_mana", getMana(player));

                    // Bonuses from equipped curios stack additively. For example, a player wearing
                    // ALUMNI_RING and BURDEN_OF_MARINER gets 1 + 3 = 4 extra levels. Each
                    // addLevels call has its own catch, so one failure does not stop the others.
                    if (CurioHelper.hasEquipped(player, ModItems.ALUMNI_RING)) {
                        try { addLevels.invoke(evtObj, 1); } catch (Exception ignored) {}
                    }
                    if (CurioHelper.hasEquipped(player, ModItems.STONE_OF_REVELATION)) {
                        try { addLevels.invoke(evtObj, 3); } catch (Exception ignored) {}
                    }
                    if (CurioHelper.hasEquipped(player, ModItems.BURDEN_OF_MARINER)) {
                        try { addLevels.invoke(evtObj, 3); } catch (Exception ignored) {}
                    }
                    if (CurioHelper.hasEquipped(player, ModItems.BURDEN_OF_STARGAZER)) {
                        try { addLevels.invoke(evtObj, 1); } catch (Exception ignored) {}
                    }
                    if (CurioHelper.hasEquipped(player, ModItems.BURDEN_OF_THE_EXCAVATOR)
                            && (spellId.contains("fireball") || spellId.contains("lava_bomb"))) {
                        try { addLevels.invoke(evtObj, 4); } catch (Exception ignored) {}
                    }
                    if (CurioHelper.hasEquipped(player, ModItems.EXCESS_COIL)) {
                        // The coil's bonus comes from ExcessCoilRing.activeLevels, and only
                        // positive results are added.
                        int excessLevels = ExcessCoilRing.activeLevels(player);
                        if (excessLevels > 0) {
                            try { addLevels.invoke(evtObj, excessLevels); } catch (Exception ignored) {}
                        }
                    }
                } catch (Exception ignored) {}
            };

            addListener.invoke(bus, EventPriority.NORMAL, false, modifyClass, listener);
            RemnantCuriosMod.LOGGER.info("[remnantcurios] ISB ModifySpellLevelEvent bridge registered.");
        } catch (Exception e) {
            RemnantCuriosMod.LOGGER.warn("[remnantcurios] ISB ModifySpellLevelEvent bridge failed: {}", e.getMessage());
        }
    }

    /**
     * Returns null when the bus lacks this overload, and tryRegister then logs a warning and skips
     * every bridge.
     */
    private static Method findAddListenerMethod() {
        try {
            return IEventBus.class.getMethod("addListener",
                EventPriority.class, boolean.class, Class.class, Consumer.class);
        } catch (NoSuchMethodException e) { return null; }
    }

}
