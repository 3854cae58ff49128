package net.minecraft.world.level.storage.loot;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final ServerLevel level;
    private final RandomSource random;
    private final ResourceLocation queriedLootTableId;
    /** Tables currently being rolled in this context (vanilla's infinite-loop guard). */
    private final Set<LootTable> visitedTables = new HashSet<>();

    /** Host constructor. */
    public LootContext(ServerLevel level, RandomSource random) {
        this(level, random, null);
    }

    /** Host constructor: Forge records the id of the table being rolled (used by forge:loot_table_id). */
    public LootContext(ServerLevel level, RandomSource random, ResourceLocation queriedLootTableId) {
        this.level = level;
        this.random = random;
        this.queriedLootTableId = queriedLootTableId;
    }

    /** getRandom */
    public RandomSource m_230907_() {
        return random;
    }

    /** getLevel */
    public ServerLevel m_78952_() {
        return level;
    }

    /** Forge: id of the table this context was created for (null if unknown). */
    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }

    boolean pushVisitedTable(LootTable table) {
        return visitedTables.add(table);
    }

    void popVisitedTable(LootTable table) {
        visitedTables.remove(table);
    }
}
