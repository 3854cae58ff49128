/*
 * An entry that joins the weighted draw yet emits nothing, as in the game.
 */
package net.minecraft.world.level.storage.loot.entries;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */

import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public class EmptyLootItem extends LootPoolSingletonContainer {
    EmptyLootItem(int weight) {
        super(weight);
    }

    /** emptyItem: an entry that yields nothing. */
    public static LootPoolSingletonContainer.Builder<?> m_79533_() {
        return new EmptyBuilder();
    }

    @Override
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
    }

    private static final class EmptyBuilder extends LootPoolSingletonContainer.Builder<EmptyBuilder> {
        @Override
        protected EmptyBuilder getThis() {
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new EmptyLootItem(weight);
        }
    }
}
