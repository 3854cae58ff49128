package net.minecraftforge.common.loot;

/** Stand-in for Forge 47 (not the real class): only what the mod calls. */

import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import org.jetbrains.annotations.NotNull;

public interface IGlobalLootModifier {
    /** The "conditions" JSON array: condition objects keyed by "condition"; unknown types fail to decode. */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = LootModifierManager.conditionsCodec();

    /** Applies the modifier to the loot generated so far and returns the resulting loot. */
    @NotNull
    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    /** The codec this modifier was decoded with (its registered serializer). */
    Codec<? extends IGlobalLootModifier> codec();
}
