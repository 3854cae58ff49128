// Stand-in for Forge 47, not the real code: only what the mod calls.
package net.minecraftforge.registries;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.loot.IGlobalLootModifier;

/**
 * Stand-in for Forge (not the real class): the registries the mod uses, holding the vanilla
 * constants of this stand-in under their vanilla ids.
 */
public class ForgeRegistries {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final class Keys {
        public static final ResourceKey<Registry<Item>> ITEMS = key("item");
        public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = key("mob_effect");
        public static final ResourceKey<Registry<Attribute>> ATTRIBUTES = key("attribute");
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.m_135788_(new ResourceLocation("forge", "global_loot_modifier_serializers"));

        private static <T> ResourceKey<Registry<T>> key(String name) {
            return ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
        }
    }

    public static final IForgeRegistry<Item> ITEMS = make(Keys.ITEMS);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make(Keys.MOB_EFFECTS);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = make(Keys.ATTRIBUTES);
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make(Registries.f_279569_);
    public static final IForgeRegistry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
            make(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);

    /** Vanilla ids of the constants that the sources name by SRG name. */
    private static final Map<String, String> SRG_IDS = Map.ofEntries(
            Map.entry("f_42415_", "diamond"), Map.entry("f_42416_", "iron_ingot"),
            Map.entry("f_42417_", "gold_ingot"), Map.entry("f_42419_", "netherite_scrap"),
            Map.entry("f_41852_", "air"),
            Map.entry("f_22276_", "generic.max_health"), Map.entry("f_22279_", "generic.movement_speed"),
            Map.entry("f_22281_", "generic.attack_damage"), Map.entry("f_22283_", "generic.attack_speed"),
            Map.entry("f_22284_", "generic.armor"), Map.entry("f_22285_", "generic.armor_toughness"),
            Map.entry("f_22278_", "generic.knockback_resistance"), Map.entry("f_22286_", "generic.luck"),
            Map.entry("f_22282_", "generic.attack_knockback"),
            Map.entry("f_19596_", "speed"), Map.entry("f_19597_", "slowness"), Map.entry("f_19598_", "haste"),
            Map.entry("f_19605_", "regeneration"), Map.entry("f_19606_", "resistance"),
            Map.entry("f_19609_", "invisibility"), Map.entry("f_19613_", "weakness"),
            Map.entry("f_19614_", "poison"), Map.entry("f_19615_", "wither"), Map.entry("f_19621_", "luck"));

    static {
        // Unlike Forge, whose registries hold the game's own entries, this stub fills three
        // registries by reflection from the public static fields of Items, Attributes and
        // MobEffects, and leaves creative tabs and loot modifier serializers empty.
        vanilla(Items.class, Item.class, ITEMS);
        vanilla(Attributes.class, Attribute.class, ATTRIBUTES);
        vanilla(MobEffects.class, MobEffect.class, MOB_EFFECTS);
    }

    private static <T> ForgeRegistry<T> make(ResourceKey<Registry<T>> key) {
        ForgeRegistry<T> registry = new ForgeRegistry<>(key);
        ALL.put(key, registry);
        return registry;
    }

    private static <T> void vanilla(Class<?> holder, Class<T> type, IForgeRegistry<T> registry) {
        for (Field f : holder.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || !type.isAssignableFrom(f.getType())) continue;
            String name = f.getName();
            // Ids here come from field names: a name without the f_ prefix is lowercased, so a
            // field STICK would become minecraft:stick, and an f_ name missing from SRG_IDS throws
            // while the class initialises.
            String id = SRG_IDS.getOrDefault(name, name.startsWith("f_") ? null : name.toLowerCase(Locale.ROOT));
            if (id == null) throw new IllegalStateException("No vanilla id known for " + holder.getSimpleName() + "." + name);
            try {
                T value = type.cast(f.get(null));
                if (registry.getKey(value) == null) registry.register(new ResourceLocation("minecraft", id), value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Every registry, in the order the loader fires their registry events. */
    public static Iterable<ForgeRegistry<?>> all() { return ALL.values(); }

    @SuppressWarnings("unchecked")
    public static <T> IForgeRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (IForgeRegistry<T>) ALL.get(key);
    }
}
