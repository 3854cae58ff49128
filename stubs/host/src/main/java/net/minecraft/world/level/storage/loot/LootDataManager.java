package net.minecraft.world.level.storage.loot;

/** Stand-in for Minecraft 1.20.1 + Forge 47 (not the real class): only what the mod calls. */

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootDataManager() {
    }

    /** getLootTable: the table with this id, or LootTable.EMPTY. */
    public LootTable m_278676_(ResourceLocation id) {
        return tables.getOrDefault(id, LootTable.EMPTY);
    }

    /**
     * Host API: loads a table as Forge does. Posts LootTableLoadEvent on the Forge bus; a cancelled
     * event makes the table LootTable.EMPTY, otherwise the (possibly replaced) table is frozen,
     * stored and returned.
     */
    public LootTable load(ResourceLocation id, LootTable table) {
        // A freshly deserialised table is never the shared EMPTY constant.
        LootTable loaded = table == LootTable.EMPTY ? new LootTable(java.util.List.of()) : table;
        LootTableLoadEvent event = new LootTableLoadEvent(id, loaded);
        boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
        LootTable result = cancelled ? LootTable.EMPTY : event.getTable();
        if (result == null) {
            result = LootTable.EMPTY;
        }
        result.freeze();
        tables.put(id, result);
        return result;
    }
}
