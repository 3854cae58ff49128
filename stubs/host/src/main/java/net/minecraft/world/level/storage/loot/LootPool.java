/*
 * Rolls a pool as a fixed set of weighted entries; Forge's pool conditions, item functions, bonus
 * rolls and pool name have no counterpart here.
 */
package net.minecraft.world.level.storage.loot;

/** Stand-in for Minecraft 1.20.1 + Forge 47 (not the real class): only what the mod calls. */

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final List<LootPoolEntryContainer> entries;
    private final NumberProvider rolls;

    LootPool(List<LootPoolEntryContainer> entries, NumberProvider rolls) {
        this.entries = List.copyOf(entries);
        this.rolls = rolls;
    }

    /** lootPool: a new builder. */
    public static Builder m_79043_() {
        return new Builder();
    }

    /** Host API: the pool's entries, read-only. */
    public List<LootPoolEntryContainer> entries() {
        return Collections.unmodifiableList(entries);
    }

    /** Host API: the pool's rolls provider. */
    public NumberProvider rolls() {
        return rolls;
    }

    /** Rolls the pool: picks one weighted entry per roll. */
    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        // The roll count comes from the rolls provider alone; the game first tests the pool's
        // conditions and adds bonus rolls scaled by the context's luck.
        int count = rolls.m_142683_(context);
        for (int i = 0; i < count; i++) {
            addRandomItem(output, context);
        }
    }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        RandomSource random = context.m_230907_();
        List<LootPoolEntryContainer> candidates = new ArrayList<>();
        int total = 0;
        for (LootPoolEntryContainer entry : entries) {
            int weight = entry.getWeight();
            if (weight > 0) {
                candidates.add(entry);
                total += weight;
            }
        }
        if (total == 0 || candidates.isEmpty()) {
            return;
        }
        if (candidates.size() == 1) {
            candidates.get(0).createItemStack(output, context);
            return;
        }
        int pick = random.m_188503_(total);
        for (LootPoolEntryContainer entry : candidates) {
            pick -= entry.getWeight();
            if (pick < 0) {
                entry.createItemStack(output, context);
                return;
            }
        }
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private NumberProvider rolls;

        /** setRolls */
        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        /** add */
        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        /** build */
        public LootPool m_79082_() {
            if (rolls == null) {
                throw new IllegalArgumentException("Rolls not set");
            }
            return new LootPool(entries, rolls);
        }
    }
}
