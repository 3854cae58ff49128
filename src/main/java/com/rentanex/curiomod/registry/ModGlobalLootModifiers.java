/*
 * Registers the add_ring serializer for global loot modifiers, so any loot modifier data of this
 * type is decoded by AddRingModifier.CODEC.
 */
package com.rentanex.curiomod.registry;

import com.mojang.serialization.Codec;
import com.rentanex.curiomod.loot.AddRingModifier;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModGlobalLootModifiers {
	public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> SERIALIZERS =
			DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "remnantcurios");

	/**
	 * The supplier returns the shared static CODEC instead of building a new one, so every use
	 * gets that same instance.
	 */
	public static final RegistryObject<Codec<AddRingModifier>> ADD_RING =
			SERIALIZERS.register("add_ring", () -> AddRingModifier.CODEC);
}
