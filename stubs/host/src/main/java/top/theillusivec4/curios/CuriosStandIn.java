/** Stand-in for the Curios mod internals (Minecraft 1.20.1), not the real class: the host-side curios inventory. */
package top.theillusivec4.curios;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import com.google.common.collect.Multimap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.SlotTypeMessage;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

/**
 * Slot types registered over IMC, and per-entity curio slots. Equip/unequip apply the curio's
 * attribute modifiers (transient, slot UUID) and call its hooks in Curios' order: modifiers
 * first, then onUnequip of the old stack, then onEquip of the new one.
 */
public final class CuriosStandIn {
    private static final Map<String, Integer> SLOT_TYPES = new LinkedHashMap<>();
    /**
     * Slots live only in memory, keyed weakly by entity, and nothing is written to the entity's
     * saved data; Curios saves its inventory with the entity.
     */
    private static final Map<LivingEntity, Map<String, Slot[]>> INVENTORIES = new WeakHashMap<>();
    private static final Map<String, Set<String>> TAG_CACHE = new HashMap<>();

    private static final class Slot {
        ItemStack stack = ItemStack.f_41583_;
        final List<Applied> applied = new ArrayList<>();
    }

    private record Applied(Attribute attribute, UUID id) {}

    private static final ICuriosHelper HELPER = new ICuriosHelper() {
        @Override
        public Optional<IItemHandlerModifiable> getEquippedCurios(LivingEntity entity) {
            // Any non-null entity gets a handler here, with its slots created on demand; Curios
            // gives an empty Optional for an entity without a curios inventory.
            if (entity == null) return Optional.empty();
            return Optional.of(handler(entity));
        }

        @Override
        public Optional<SlotResult> findEquippedCurio(Predicate<ItemStack> filter, LivingEntity entity) {
            if (entity == null) return Optional.empty();
            for (Map.Entry<String, Slot[]> e : inventory(entity).entrySet()) {
                Slot[] slots = e.getValue();
                for (int i = 0; i < slots.length; i++) {
                    ItemStack stack = slots[i].stack;
                    if (!stack.m_41619_() && filter.test(stack)) {
                        return Optional.of(new SlotResult(context(e.getKey(), entity, i), stack));
                    }
                }
            }
            return Optional.empty();
        }
    };

    private CuriosStandIn() {}

    public static ICuriosHelper helper() {
        return HELPER;
    }

    /** Fresh boot: forget slot types, inventories and cached tags. */
    public static void reset() {
        SLOT_TYPES.clear();
        INVENTORIES.clear();
        TAG_CACHE.clear();
    }

    /** Reads the "register_type" IMC messages sent to "curios"; a repeated id keeps the larger size. */
    public static void processIMC() {
        InterModComms.getMessages("curios").forEach(msg -> {
            if (!"register_type".equals(msg.method())) return;
            Object payload = msg.messageSupplier().get();
            if (payload instanceof SlotTypeMessage type) {
                SLOT_TYPES.merge(type.getIdentifier(), Math.max(0, type.getSize()), Math::max);
            }
        });
    }

    /** Slot type id -> number of slots, in registration order. */
    public static Map<String, Integer> slotTypes() {
        return Collections.unmodifiableMap(SLOT_TYPES);
    }

    /** The stable per-slot UUID passed to getAttributeModifiers. */
    public static UUID slotUuid(String type, int index) {
        return UUID.nameUUIDFromBytes((type + index).getBytes(StandardCharsets.UTF_8));
    }

    /** Stack in one slot (EMPTY if none or no such slot). */
    public static ItemStack getStack(LivingEntity entity, String type, int index) {
        Slot[] slots = inventory(entity).get(type);
        if (slots == null || index < 0 || index >= slots.length) return ItemStack.f_41583_;
        return slots[index].stack;
    }

    /**
     * Puts a single copy of the stack in the first empty slot of a type whose curios item tag
     * lists the item, if the curio's canEquip allows it. Returns false when refused or no slot.
     */
    public static boolean equip(LivingEntity entity, ItemStack stack) {
        if (entity == null || stack == null || stack.m_41619_()) return false;
        for (Map.Entry<String, Slot[]> e : inventory(entity).entrySet()) {
            String type = e.getKey();
            if (!tagAllows(type, stack)) continue;
            Slot[] slots = e.getValue();
            for (int i = 0; i < slots.length; i++) {
                if (!slots[i].stack.m_41619_()) continue;
                ICurioItem curio = curio(stack);
                if (curio != null && !curio.canEquip(context(type, entity, i), stack)) return false;
                ItemStack copy = stack.m_41777_();
                copy.m_41764_(1);
                replace(entity, type, i, slots[i], copy);
                return true;
            }
        }
        return false;
    }

    /** Empties one slot, removing its modifiers and calling onUnequip; returns what was there. */
    public static ItemStack unequip(LivingEntity entity, String type, int index) {
        Slot[] slots = inventory(entity).get(type);
        if (slots == null || index < 0 || index >= slots.length) return ItemStack.f_41583_;
        if (slots[index].stack.m_41619_()) return ItemStack.f_41583_;
        return replace(entity, type, index, slots[index], ItemStack.f_41583_);
    }

    /** curioTick for every worn curio. */
    public static void tick(LivingEntity entity) {
        Map<String, Slot[]> inv = INVENTORIES.get(entity);
        if (inv == null) return;
        for (Map.Entry<String, Slot[]> e : new ArrayList<>(inv.entrySet())) {
            Slot[] slots = e.getValue();
            for (int i = 0; i < slots.length; i++) {
                ItemStack stack = slots[i].stack;
                ICurioItem curio = curio(stack);
                if (curio != null) curio.curioTick(context(e.getKey(), entity, i), stack);
            }
        }
    }

    /**
     * Applies each worn curio's drop rule: ALWAYS_KEEP stays, DESTROY is removed, DEFAULT and
     * ALWAYS_DROP are removed and returned for the host to drop.
     */
    public static List<ItemStack> onDeath(LivingEntity entity, DamageSource source, int looting, boolean recentlyHit) {
        List<ItemStack> drops = new ArrayList<>();
        Map<String, Slot[]> inv = INVENTORIES.get(entity);
        if (inv == null) return drops;
        for (Map.Entry<String, Slot[]> e : inv.entrySet()) {
            Slot[] slots = e.getValue();
            for (int i = 0; i < slots.length; i++) {
                ItemStack stack = slots[i].stack;
                if (stack.m_41619_()) continue;
                ICurioItem curio = curio(stack);
                // A DEFAULT rule always drops here, whatever the keepInventory game rule or Curse
                // of Vanishing says; Curios honours both for DEFAULT.
                ICurio.DropRule rule = curio == null ? ICurio.DropRule.DEFAULT
                        : curio.getDropRule(context(e.getKey(), entity, i), source, looting, recentlyHit, stack);
                if (rule == ICurio.DropRule.ALWAYS_KEEP) continue;
                replace(entity, e.getKey(), i, slots[i], ItemStack.f_41583_);
                if (rule != ICurio.DropRule.DESTROY) drops.add(stack);
            }
        }
        return drops;
    }

    /** Moves every worn stack from the old entity to the new one (same slot when free), re-applying modifiers and onEquip. */
    public static void copyOnClone(LivingEntity from, LivingEntity to) {
        Map<String, Slot[]> old = INVENTORIES.get(from);
        if (old == null || from == to) return;
        Map<String, Slot[]> target = inventory(to);
        for (Map.Entry<String, Slot[]> e : old.entrySet()) {
            Slot[] dest = target.get(e.getKey());
            Slot[] src = e.getValue();
            for (int i = 0; i < src.length; i++) {
                ItemStack stack = src[i].stack;
                if (stack.m_41619_() || dest == null) continue;
                int at = i < dest.length && dest[i].stack.m_41619_() ? i : firstEmpty(dest);
                if (at < 0) continue;
                removeModifiers(from, src[i]);
                src[i].stack = ItemStack.f_41583_;
                replace(to, e.getKey(), at, dest[at], stack);
            }
        }
    }

    // ---- internals ----

    private static int firstEmpty(Slot[] slots) {
        for (int i = 0; i < slots.length; i++) if (slots[i].stack.m_41619_()) return i;
        return -1;
    }

    private static SlotContext context(String type, LivingEntity entity, int index) {
        // Every context reports a non-cosmetic, visible slot, because this stub has no cosmetic
        // slots or render toggles, both of which Curios has.
        return new SlotContext(type, entity, index, false, true);
    }

    private static ICurioItem curio(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return null;
        return stack.m_41720_() instanceof ICurioItem c ? c : null;
    }

    /** The entity's slots, created on first use and grown to the registered sizes. */
    private static Map<String, Slot[]> inventory(LivingEntity entity) {
        Map<String, Slot[]> inv = INVENTORIES.computeIfAbsent(entity, k -> new LinkedHashMap<>());
        for (Map.Entry<String, Integer> t : SLOT_TYPES.entrySet()) {
            Slot[] slots = inv.get(t.getKey());
            int have = slots == null ? 0 : slots.length;
            if (have >= t.getValue()) continue;
            Slot[] grown = new Slot[t.getValue()];
            for (int i = 0; i < grown.length; i++) grown[i] = i < have ? slots[i] : new Slot();
            inv.put(t.getKey(), grown);
        }
        return inv;
    }

    private static ItemStack replace(LivingEntity entity, String type, int index, Slot slot, ItemStack next) {
        ItemStack prev = slot.stack;
        SlotContext ctx = context(type, entity, index);
        removeModifiers(entity, slot);
        slot.stack = next;
        ICurioItem nextCurio = curio(next);
        if (nextCurio != null) {
            Multimap<Attribute, AttributeModifier> mods =
                    nextCurio.getAttributeModifiers(ctx, slotUuid(type, index), next);
            if (mods != null) {
                for (Map.Entry<Attribute, AttributeModifier> m : mods.entries()) {
                    AttributeInstance inst = entity.m_21051_(m.getKey());
                    if (inst == null) continue;
                    UUID id = m.getValue().m_22209_();
                    inst.m_22120_(id);
                    inst.m_22118_(m.getValue());
                    slot.applied.add(new Applied(m.getKey(), id));
                }
            }
        }
        ICurioItem prevCurio = curio(prev);
        if (prevCurio != null) prevCurio.onUnequip(ctx, next, prev);
        if (nextCurio != null) nextCurio.onEquip(ctx, prev, next);
        return prev;
    }

    private static void removeModifiers(LivingEntity entity, Slot slot) {
        for (Applied a : slot.applied) {
            AttributeInstance inst = entity.m_21051_(a.attribute());
            if (inst != null) inst.m_22120_(a.id());
        }
        slot.applied.clear();
    }

    private static IItemHandlerModifiable handler(LivingEntity entity) {
        return new IItemHandlerModifiable() {
            private Slot[] all() {
                List<Slot> list = new ArrayList<>();
                for (Slot[] slots : inventory(entity).values()) Collections.addAll(list, slots);
                return list.toArray(new Slot[0]);
            }

            @Override
            public int getSlots() {
                return all().length;
            }

            @Override
            public ItemStack getStackInSlot(int slot) {
                Slot[] all = all();
                return slot >= 0 && slot < all.length ? all[slot].stack : ItemStack.f_41583_;
            }

            @Override
            public void setStackInSlot(int slot, ItemStack stack) {
                int i = slot;
                for (Map.Entry<String, Slot[]> e : inventory(entity).entrySet()) {
                    if (i < e.getValue().length) {
                        replace(entity, e.getKey(), i, e.getValue()[i], stack == null ? ItemStack.f_41583_ : stack);
                        return;
                    }
                    i -= e.getValue().length;
                }
                throw new RuntimeException("Slot " + slot + " not in valid range");
            }
        };
    }

    // ---- item tags: data/<ns>/tags/items/<path>.json on the class path ----

    private static boolean tagAllows(String type, ItemStack stack) {
        // Only curios:<type> tag files found on the class path count, read once and cached until
        // reset(), so datapacks and reloads are never seen; Curios uses the game's loaded item
        // tags.
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null) return false;
        Set<String> ids = TAG_CACHE.computeIfAbsent(type, t -> readTag("curios", t, new HashSet<>()));
        return ids.contains(key.toString());
    }

    private static Set<String> readTag(String namespace, String path, Set<String> visiting) {
        Set<String> ids = new LinkedHashSet<>();
        if (!visiting.add(namespace + ":" + path)) return ids;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = CuriosStandIn.class.getClassLoader();
        try {
            Enumeration<URL> urls = loader.getResources("data/" + namespace + "/tags/items/" + path + ".json");
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream();
                     Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) ids.clear();
                    JsonArray values = json.has("values") ? json.getAsJsonArray("values") : new JsonArray();
                    for (JsonElement v : values) {
                        String id = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
                        if (id.startsWith("#")) {
                            String ref = withNamespace(id.substring(1));
                            int c = ref.indexOf(':');
                            ids.addAll(readTag(ref.substring(0, c), ref.substring(c + 1), visiting));
                        } else {
                            ids.add(withNamespace(id));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't read curios tag " + namespace + ":" + path, e);
        }
        return ids;
    }

    private static String withNamespace(String id) {
        return id.indexOf(':') >= 0 ? id : "minecraft:" + id;
    }
}
