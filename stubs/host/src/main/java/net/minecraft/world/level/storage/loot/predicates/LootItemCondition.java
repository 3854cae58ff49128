package net.minecraft.world.level.storage.loot.predicates;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */

import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
}
