/*
 * Looks up Epic Fight Poise attributes by id in the Forge attribute registry. It adds modifiers
 * for them to a caller's map only when the attribute resolves, so callers can use poise attributes
 * without a hard dependency on that mod.
 */
package com.rentanex.curiomod.integration;

import com.google.common.collect.Multimap;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registry lookups for Epic Fight Poise attributes (optional dependency).
 * {@link #get(String)} returns null when the attribute is not registered — callers must null-check the result.
 */
public final class PoiseAttributes {

    public static final String MOD_ID = "epicfight_poise";

    public static final String POISE        = "poise";
    public static final String POISE_DAMAGE = "poise_damage";

    private PoiseAttributes() {}

    public static boolean isLoaded() {
        return ModList.get().isLoaded(MOD_ID);
    }

    @Nullable
    public static Attribute get(String name) {
        // The id is prefixed with the mod id, so "poise" becomes "epicfight_poise:poise"; the
        // registry is not queried when m_135820_ returns null.
        ResourceLocation rl = ResourceLocation.m_135820_(MOD_ID + ":" + name);
        return rl != null ? ForgeRegistries.ATTRIBUTES.getValue(rl) : null;
    }

    public static void put(Multimap<Attribute, AttributeModifier> map, String name,
                           UUID uuid, String modName, double amount,
                           AttributeModifier.Operation op) {
        Attribute attr = get(name);
        // An unresolved attribute, for example when the mod is absent, leaves the map unchanged.
        if (attr == null) return;
        map.put(attr, new AttributeModifier(uuid, modName, amount, op));
    }
}
