/*
 * Builds attribute modifier maps for attributes in the epicfight namespace and adjusts a player's
 * stamina. get resolves "epicfight:" plus the name, and put adds a modifier only when that lookup
 * succeeds. addStamina reaches the player's patch through reflection, adds to the current stamina
 * capped at the maximum, and leaves everything unchanged if any step throws.
 */
package com.rentanex.curiomod.integration;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public final class EfAttributes {
    /**
     * The lookup uses this string exactly, so get resolves "epicfight:staminar"; editing it
     * changes which attribute is found.
     */
    public static final String STAMINA       = "staminar";
    public static final String STAMINA_REGEN = "stamina_regen";
    public static final String IMPACT        = "impact";
    public static final String STUN_ARMOR    = "stun_armor";

    private EfAttributes() {}

    @Nullable
    public static Attribute get(String name) {
        ResourceLocation rl = ResourceLocation.m_135820_("epicfight:" + name);
        return rl != null ? ForgeRegistries.ATTRIBUTES.getValue(rl) : null;
    }

    public static void put(Multimap<Attribute, AttributeModifier> map, String name,
                           UUID uuid, String modName, double amount, AttributeModifier.Operation op) {
        Attribute attr = get(name);
        if (attr == null) return;
        map.put(attr, new AttributeModifier(uuid, modName, amount, op));
    }

    /**
     * A HashMultimap keeps each attribute and modifier pair at most once, while one attribute can
     * still hold several modifiers.
     */
    public static HashMultimap<Attribute, AttributeModifier> newMap() {
        return HashMultimap.create();
    }

    public static void addStamina(Player player, float amount) {
        try {
            Class<?> capClass = Class.forName(
                    "yesman.epicfight.world.capabilities.EpicFightCapabilities");
            // A null patch object makes the next call throw, which the catch swallows.
            Object patch = capClass.getMethod("getServerPlayerPatchAsOptional", Entity.class)
                    .invoke(null, player);
            // orElse(null) unwraps the optional, so a player without a patch gives null and the
            // method returns early.
            Object unwrapped = patch.getClass()
                    .getMethod("orElse", Object.class)
                    .invoke(patch, (Object) null);
            if (unwrapped == null) return;

            Class<?> playerPatch = Class.forName(
                    "yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch");
            // The Object result is cast to float by unboxing a Float; a different type throws and
            // is silently ignored.
            float current = (float) playerPatch.getMethod("getStamina").invoke(unwrapped);
            float max     = (float) playerPatch.getMethod("getMaxStamina").invoke(unwrapped);
            // Example: current 30, max 40 and amount 15 set 40. A negative amount lowers stamina
            // with no floor applied here.
            playerPatch.getMethod("setStamina", float.class)
                    .invoke(unwrapped, Math.min(max, current + amount));
        } catch (Exception ignored) {}
    }
}
