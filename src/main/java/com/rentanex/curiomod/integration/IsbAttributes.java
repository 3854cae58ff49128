package com.rentanex.curiomod.integration;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registry lookups for Iron's Spellbooks attributes.
 * {@link #get(String)} returns null when the attribute is not registered (e.g. ISB not loaded),
 * so callers must null-check the result.
 */
public final class IsbAttributes {

    // ── Flat attributes ───────────────────────────────────────────────────────
    public static final String SPELL_POWER         = "spell_power";
    /**
     * Each constant is a registry path that get() prefixes with "irons_spellbooks:".
     */
    public static final String SPELL_RESIST        = "spell_resist";
    public static final String COOLDOWN_REDUCTION  = "cooldown_reduction";
    public static final String CAST_TIME_REDUCTION = "cast_time_reduction";
    public static final String MANA_REGEN          = "mana_regen";
    public static final String MAX_MANA            = "max_mana";

    // ── Per-school attributes (registry id = school + suffix) ─────────────────
    public static String school(String schoolName)  { return schoolName + "_spell_power";   }
    /**
     * resist("fire") gives "fire_magic_resist". school() above follows the same pattern with
     * "_spell_power".
     */
    public static String resist(String schoolName)  { return schoolName + "_magic_resist";  }

    private IsbAttributes() {}

    @Nullable
    public static Attribute get(String name) {
        ResourceLocation rl = ResourceLocation.m_135820_("irons_spellbooks:" + name);
        return rl != null ? ForgeRegistries.ATTRIBUTES.getValue(rl) : null;
    }

    /** Add {@code amount} to {@code map} for the named attribute. No-op if ISB is missing or attr not found. */
    public static void put(Multimap<Attribute, AttributeModifier> map, String name,
                           UUID uuid, String modName, double amount,
                           AttributeModifier.Operation op) {
        Attribute attr = get(name);
        // Skipping unknown attributes lets item code add Iron's Spellbooks stats whether or not
        // that mod is loaded.
        if (attr == null) return;
        map.put(attr, new AttributeModifier(uuid, modName, amount, op));
    }

    /**
     * Keys and values are unordered, and a repeated equal key/value pair is stored only once.
     */
    public static HashMultimap<Attribute, AttributeModifier> newMap() {
        return HashMultimap.create();
    }
}
