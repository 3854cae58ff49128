package net.minecraft.world.level.storage.loot.entries;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */

import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;

public class LootItem extends LootPoolSingletonContainer {
    private final ItemLike item;

    LootItem(ItemLike item, int weight) {
        super(weight);
        this.item = item;
    }

    /** lootTableItem: an entry yielding one of the item. */
    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return new ItemBuilder(item);
    }

    /** Host API: the item this entry yields. */
    public ItemLike item() {
        return item;
    }

    @Override
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        output.accept(new ItemStack(item));
    }

    private static final class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final ItemLike item;

        ItemBuilder(ItemLike item) {
            this.item = item;
        }

        @Override
        protected ItemBuilder getThis() {
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new LootItem(item, weight);
        }
    }
}
