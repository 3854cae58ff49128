/*
 * Weight is only clamped at zero here; the game also adds quality times luck before flooring.
 */
package net.minecraft.world.level.storage.loot.entries;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final int weight;

    protected LootPoolSingletonContainer(int weight) {
        this.weight = weight;
    }

    @Override
    public int getWeight() {
        return Math.max(weight, 0);
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected int weight = 1;

        /** setWeight */
        public T m_79707_(int weight) {
            this.weight = weight;
            return getThis();
        }
    }
}
