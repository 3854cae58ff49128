package net.minecraft.world.level.storage.loot;

/** Stand-in for Minecraft 1.20.1 + Forge 47 (not the real class): only what the mod calls. */

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    /** Vanilla's empty table; frozen so nobody can add pools to the shared instance. */
    public static final LootTable EMPTY = new LootTable(List.of());

    static {
        EMPTY.freeze();
    }

    private final List<LootPool> pools;
    private boolean frozen;

    /** Host constructor: a table made of the given pools, in order. */
    public LootTable(List<LootPool> pools) {
        this.pools = new ArrayList<>(pools);
    }

    /** Host factory: a table made of the given pools, in order. */
    public static LootTable of(LootPool... pools) {
        return new LootTable(List.of(pools));
    }

    /** getRandomItems: rolls every pool, in order, into the consumer. */
    public void m_79148_(LootContext context, Consumer<ItemStack> output) {
        // Vanilla refuses to roll a table that is already being rolled in the same context.
        if (!context.pushVisitedTable(this)) {
            return;
        }
        try {
            for (LootPool pool : pools) {
                pool.addRandomItems(output, context);
            }
        } finally {
            context.popVisitedTable(this);
        }
    }

    /** Forge: appends a pool. Throws once the table is frozen, or if the same pool is already present. */
    public void addPool(LootPool pool) {
        if (frozen) {
            throw new IllegalStateException("Attempted to modify LootTable after being finalized!");
        }
        for (LootPool p : pools) {
            if (p == pool) {
                throw new RuntimeException("Attempted to add a duplicate pool to loot table");
            }
        }
        pools.add(pool);
    }

    /** Forge: marks the table as finished loading. */
    public void freeze() {
        frozen = true;
    }

    public boolean isFrozen() {
        return frozen;
    }

    /** Host API: the table's pools, read-only. */
    public List<LootPool> pools() {
        return Collections.unmodifiableList(pools);
    }
}
