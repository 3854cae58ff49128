package net.minecraft.world.level.storage.loot.providers.number;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    /** getFloat */
    float m_142688_(LootContext context);

    /** getInt: the float rounded. */
    default int m_142683_(LootContext context) {
        return Math.round(m_142688_(context));
    }
}
