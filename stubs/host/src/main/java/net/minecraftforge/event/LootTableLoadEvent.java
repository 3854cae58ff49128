package net.minecraftforge.event;

/** Stand-in for Forge 47 (not the real class): only what the mod calls. */

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.eventbus.api.Event;

/** Fired on the Forge bus as each loot table loads; cancelable (a cancelled table loads as empty). */
public class LootTableLoadEvent extends Event {
    private final ResourceLocation name;
    private LootTable table;

    public LootTableLoadEvent(ResourceLocation name, LootTable table) {
        this.name = name;
        this.table = table;
    }

    public ResourceLocation getName() {
        return name;
    }

    public LootTable getTable() {
        return table;
    }

    public void setTable(LootTable table) {
        this.table = table;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
