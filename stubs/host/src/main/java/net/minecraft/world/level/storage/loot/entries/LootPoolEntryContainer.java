package net.minecraft.world.level.storage.loot.entries;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */

import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public abstract class LootPoolEntryContainer {
    /** The entry's weight in its pool's draw. */
    public abstract int getWeight();

    /** Emits this entry's stacks. */
    public abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

    public abstract static class Builder<T extends Builder<T>> {
        protected abstract T getThis();

        public abstract LootPoolEntryContainer build();
    }
}
