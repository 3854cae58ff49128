package com.rentanex.curiomod.stack;

import com.rentanex.curiomod.util.CurioHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Central stack-state registry.
 *
 * Shape per entity (under persistent NBT "remnantcurios_stacks"):
 * <pre>
 * {
 *   "overpower":  { "curio_blade": [3, 140], "troll_prayer": [1, 80] },
 *   "bulwark":    { "curio_fp":    [2, 92] },
 *   ...
 * }
 * </pre>
 * Each source key holds [count, ticksRemaining]. The type's cap applies to the combined
 * total across all sources when reading totals.
 *
 * Ticks down via {@link #tick}. All other functions are event-time.
 */
public final class Stacks {

    public static final String ROOT = "remnantcurios_stacks";
    private Stacks() {}

    // ------------------------------------------------------------------ //
    //  Mutations
    // ------------------------------------------------------------------ //

    /**
     * Add/refresh a stack source. Re-adding with the same source adds to its count and
     * overwrites the existing duration.
     *
     * @param entity    target
     * @param type      stack type
     * @param source    source key (e.g. "troll_prayer", "spell_cthonic_shroud") — must be unique per source
     * @param n         stacks to ADD from this source (clamped by {@code max})
     * @param durationTicks refresh duration
     * @param max       cap on this source's count (at least 1)
     */
    public static void add(LivingEntity entity, StackType type, String source, int n, int durationTicks, int max) {
        // Client-side calls do nothing, so only the server's copy is written.
        if (entity.m_9236_().m_5776_()) return;
        CompoundTag data = entity.getPersistentData();
        CompoundTag root = data.m_128469_(ROOT);
        CompoundTag byType = root.m_128469_(type.id);

        int current = 0;
        if (byType.m_128441_(source)) {
            int[] e = byType.m_128465_(source);
            // A malformed entry counts as 0 and is overwritten below.
            if (e.length == 2) current = e[0];
        }

        // clamp this source's count to the cap
        int newVal = Math.min(current + n, Math.max(1, max));

        // Example: 3 existing, n = 2 and max = 4 give 4. The duration is replaced by durationTicks
        // even when it is shorter than what was left. A max below 1 still allows one stack.
        byType.m_128385_(source, new int[]{newVal, durationTicks});
        // A missing compound comes back as a fresh tag not attached to its parent, so both levels
        // are written back.
        root.m_128365_(type.id, byType);
        data.m_128365_(ROOT, root);
    }

    /** Replace a source with an exact value + duration (no additivity). Use when a mechanic should set, not stack. */
    public static void set(LivingEntity entity, StackType type, String source, int n, int durationTicks) {
        // For n of at least 1 and a non-negative existing count, min(current + n, n) is exactly n.
        add(entity, type, source, n, durationTicks, n);  // cap = n ensures exact replacement
    }

    /** Remove a specific source from a stack type. */
    public static void clearSource(LivingEntity entity, StackType type, String source) {
        if (entity.m_9236_().m_5776_()) return;
        CompoundTag data = entity.getPersistentData();
        CompoundTag root = data.m_128469_(ROOT);
        if (!root.m_128441_(type.id)) return;
        CompoundTag byType = root.m_128469_(type.id);
        if (!byType.m_128441_(source)) return;
        byType.m_128473_(source);
        // Empty type compounds are dropped, and persist removes an empty root, so hasAny turns
        // false once nothing is left.
        if (byType.m_128456_()) root.m_128473_(type.id);
        else                    root.m_128365_(type.id, byType);
        persist(entity, root);
    }

    /** Clear an entire stack type across all sources. */
    public static void clearType(LivingEntity entity, StackType type) {
        if (entity.m_9236_().m_5776_()) return;
        CompoundTag data = entity.getPersistentData();
        CompoundTag root = data.m_128469_(ROOT);
        if (!root.m_128441_(type.id)) return;
        root.m_128473_(type.id);
        persist(entity, root);
    }

    /** Clear all stacks off the entity. */
    public static void clearAll(LivingEntity entity) {
        // Unlike the other mutations, this also runs on the client.
        entity.getPersistentData().m_128473_(ROOT);
    }

    // ------------------------------------------------------------------ //
    //  Reads
    // ------------------------------------------------------------------ //

    /** Stack count from a single source. 0 if absent/expired. */
    public static int fromSource(LivingEntity entity, StackType type, String source) {
        CompoundTag byType = entity.getPersistentData().m_128469_(ROOT).m_128469_(type.id);
        if (!byType.m_128441_(source)) return 0;
        int[] e = byType.m_128465_(source);
        // Expiry is not checked here because tick already removes expired entries.
        return e.length == 2 ? e[0] : 0;
    }

    /**
     * Total stacks for a type across all active sources, PLUS passive contribution from
     * equipped curios ({@link StackProvider}). Capped.
     */
    public static int total(LivingEntity entity, StackType type) {
        int v = timed(entity, type) + passive(entity, type);
        // The cap applies after the passive part is added, so passive stacks cannot push past it
        // either.
        return Math.min(type.cap, v);
    }

    /**
     * Per-type totals for all stack types in a single pass: the timed NBT entries,
     * passive equipped-curio contributions, and the per-type cap.
     */
    public static int[] allTotals(Player player) {
        // Gives the same result as total() for each type, but walks the equipped curios once
        // instead of once per type.
        StackType[] types = StackType.values();
        int[] out = new int[types.length];

        CompoundTag root = player.getPersistentData().m_128469_(ROOT);
        for (int i = 0; i < types.length; i++) {
            CompoundTag byType = root.m_128469_(types[i].id);
            int v = 0;
            for (String source : byType.m_128431_()) {
                int[] e = byType.m_128465_(source);
                if (e.length == 2) v += e[0];
            }
            out[i] = v;
        }

        for (ItemStack stack : CurioHelper.getAllEquipped(player)) {
            if (stack.m_41720_() instanceof StackProvider sp) {
                // Negative provider values are floored at 0 per item.
                for (int i = 0; i < types.length; i++) out[i] += Math.max(0, sp.passiveStacks(player, types[i]));
            }
        }

        for (int i = 0; i < types.length; i++) out[i] = Math.min(types[i].cap, out[i]);
        return out;
    }

    private static int timed(LivingEntity entity, StackType type) {
        CompoundTag byType = entity.getPersistentData().m_128469_(ROOT).m_128469_(type.id);
        int v = 0;
        for (String source : byType.m_128431_()) {
            int[] e = byType.m_128465_(source);
            if (e.length == 2) v += e[0];
        }
        return v;
    }

    private static int passive(LivingEntity entity, StackType type) {
        if (entity instanceof Player p) {
            int v = 0;
            for (ItemStack stack : CurioHelper.getAllEquipped(p)) {
                if (stack.m_41720_() instanceof StackProvider sp) v += Math.max(0, sp.passiveStacks(p, type));
            }
            return v;
        }
        return 0;
    }

    /** True if the entity has any stacks of any type. Cheap quick check. */
    public static boolean hasAny(LivingEntity entity) {
        return entity.getPersistentData().m_128441_(ROOT);
    }

    // ------------------------------------------------------------------ //
    //  Tick
    // ------------------------------------------------------------------ //

    public static void tick(LivingEntity entity) {
        if (entity.m_9236_().m_5776_()) return;
        CompoundTag data = entity.getPersistentData();
        CompoundTag root = data.m_128469_(ROOT);
        // An absent root reads as empty, so entities without stacks return here at once.
        if (root.m_128456_()) return;

        // The state is rebuilt into a new tag instead of removing keys from the one being
        // iterated.
        CompoundTag newRoot = new CompoundTag();
        for (String typeId : root.m_128431_()) {
            CompoundTag byType = root.m_128469_(typeId);
            CompoundTag newByType = new CompoundTag();
            for (String source : byType.m_128431_()) {
                int[] e = byType.m_128465_(source);
                if (e.length != 2) continue;
                // A source added with duration 3 survives two ticks and is dropped on the third.
                // Malformed entries and non-positive counts are dropped as well.
                int remaining = e[1] - 1;
                if (remaining <= 0 || e[0] <= 0) continue;
                newByType.m_128385_(source, new int[]{e[0], remaining});
            }
            // Empty types are left out, and persist removes the root when nothing remains, which
            // keeps hasAny accurate.
            if (!newByType.m_128456_()) newRoot.m_128365_(typeId, newByType);
        }
        persist(entity, newRoot);
    }

    /** Debug helper — list what sources are active for a stack type. */
    public static List<String> sourcesOf(LivingEntity entity, StackType type) {
        CompoundTag byType = entity.getPersistentData().m_128469_(ROOT).m_128469_(type.id);
        // The keys are copied, so the returned list does not follow later NBT changes.
        return new ArrayList<>(byType.m_128431_());
    }

    private static void persist(LivingEntity entity, CompoundTag root) {
        if (root.m_128456_()) entity.getPersistentData().m_128473_(ROOT);
        else                  entity.getPersistentData().m_128365_(ROOT, root);
    }
}
