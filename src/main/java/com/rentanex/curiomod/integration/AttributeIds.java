/*
 * Builds modifier ids in one fixed namespace from UUIDs or existing locations, and records a
 * display name per id in a concurrent map that name reads back.
 */
package com.rentanex.curiomod.integration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public final class AttributeIds {
    public static ResourceLocation id(Object id) {
        // Anything that is not a ResourceLocation is cast to UUID, so other types throw
        // ClassCastException.
        return id instanceof ResourceLocation location ? location : id((java.util.UUID) id);
    }
    public static ResourceLocation id(java.util.UUID id) {
        return ResourceLocation.fromNamespaceAndPath("remnantcurios", "modifier/" + id);
    }
    public static ResourceLocation id(ResourceLocation id) {
        return id;
    }
    public static ResourceLocation named(java.util.UUID id, String name) {
        // The name is lowercased and each character outside the allowed path set becomes an
        // underscore, so "Max Health" becomes "max_health".
        return ResourceLocation.fromNamespaceAndPath("remnantcurios", "modifier/" + id + "/" + name.toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9/._-]", "_"));
    }

    private static final java.util.Map<ResourceLocation, String> NAMES = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Returns an empty string for ids never passed to modifier.
     */
    public static String name(ResourceLocation id) { return NAMES.getOrDefault(id, ""); }

    public static AttributeModifier modifier(Object id, String name, double amount, AttributeModifier.Operation op) {
        // A later call with the same id overwrites the stored name.
        NAMES.put(id(id), name);
        return new AttributeModifier(id(id), amount, op);
    }
}
