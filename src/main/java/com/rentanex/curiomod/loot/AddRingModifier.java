/*
 * Adds the items of one configured loot table to already generated loot on a chance roll, as a
 * Forge global loot modifier. CODEC reads the conditions, "ring_table" and "chance" from data and
 * builds the instance; doApply then rolls, looks up the table and appends its output to the same
 * list.
 */
package com.rentanex.curiomod.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

/**
 * Global Loot Modifier that injects an extra loot table into loot generation with
 * a configured probability.
 *
 * <p>Cost-safe: when the chance roll fails, the existing loot is returned untouched,
 * so the GLM is a near-no-op on every other generation.
 */
public class AddRingModifier extends LootModifier {

    /**
     * The field order in apply must match the constructor: codecStart supplies the conditions
     * array first, then ring_table, then chance.
     */
    public static final Codec<AddRingModifier> CODEC = RecordCodecBuilder.<AddRingModifier>mapCodec(inst ->
            codecStart(inst).and(inst.group(
                    ResourceLocation.f_135803_.fieldOf("ring_table")
                            .forGetter(m -> m.ringTable),
                    Codec.FLOAT.fieldOf("chance")
                            .forGetter(m -> m.chance)
            )).apply(inst, AddRingModifier::new)
    ).codec();

    private final ResourceLocation ringTable;
    private final float chance;

    public AddRingModifier(LootItemCondition[] conditions,
                           ResourceLocation ringTable, float chance) {
        super(conditions);
        this.ringTable = ringTable;
        this.chance = chance;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(
            ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Only a roll strictly below chance adds loot; with chance 0.25, a roll of 0.25 returns
        // early while a roll of 0.1 goes on.
        if (context.m_230907_().m_188501_() >= chance) {
            return generatedLoot;
        }
        LootTable table = context.m_78952_().m_7654_().m_278653_().m_278676_(ringTable);
        // Each rolled stack is appended to generatedLoot in place, so the returned list keeps the
        // original drops first.
        table.m_79148_(context, generatedLoot::add);
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
