/*
 * Resolves attributes registered under the bk_levels namespace by their path name, then either
 * wraps them in modifier maps or reads them from a player. Every helper goes through get, so a
 * name that does not parse or is not registered gives no modifier or a value of 0 instead of an
 * error. putStat is put with ADDITION, and effectivePoints takes the rounded reading and subtracts
 * a baseline of 10.
 */
package com.rentanex.curiomod.integration;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public final class BkLevelsAttributes {
    public static final String MOD_ID = "bk_levels";

    public static final String VIGOR     = "vigor";
    public static final String ENDURANCE = "endurance";
    public static final String MIND      = "mind";
    public static final String STRENGTH  = "strength";
    public static final String DEXTERITY = "dexterity";
    public static final String FAITH     = "faith";
    public static final String INTELLIGENCE = "intelligence";
    public static final String ARCANE    = "arcane";

    /**
     * Levels up to this number count as zero in effectivePoints.
     */
    private static final int BASELINE = 10;

    private BkLevelsAttributes() {}

    public static boolean isLoaded() {
        return ModList.get().isLoaded(MOD_ID);
    }

    @Nullable
    public static Attribute get(String name) {
        // Builds "bk_levels:" plus the name; a null result from m_135820_ returns null without
        // touching the registry.
        ResourceLocation rl = ResourceLocation.m_135820_(MOD_ID + ":" + name);
        return rl != null ? ForgeRegistries.ATTRIBUTES.getValue(rl) : null;
    }

    public static void put(Multimap<Attribute, AttributeModifier> map, String name,
                           UUID uuid, String modName, double amount, AttributeModifier.Operation op) {
        Attribute attr = get(name);
        // Returning early leaves the map unchanged, so callers can add bonuses whether or not the
        // attribute exists.
        if (attr == null) return;
        map.put(attr, new AttributeModifier(uuid, modName, amount, op));
    }

    public static void putStat(Multimap<Attribute, AttributeModifier> map, String name,
                               UUID uuid, String modName, double points) {
        put(map, name, uuid, modName, points, AttributeModifier.Operation.ADDITION);
    }

    public static HashMultimap<Attribute, AttributeModifier> newMap() {
        return HashMultimap.create();
    }

    public static int value(Player player, String name) {
        Attribute attr = get(name);
        // The reading is rounded to the nearest int, so 12.5 becomes 13 and 12.4 becomes 12; an
        // unresolved attribute reads as 0.
        return attr == null ? 0 : (int) Math.round(player.m_21133_(attr));
    }

    public static int effectivePoints(Player player, String name) {
        // Clamped at zero: a value of 14 gives 4 points, while 7 gives 0 rather than -3.
        return Math.max(0, value(player, name) - BASELINE);
    }
}
