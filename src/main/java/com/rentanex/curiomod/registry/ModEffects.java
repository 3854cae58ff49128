/*
 * Registers a single mob effect, immunity, backed by ImmunityEffect, through a deferred register
 * under the remnantcurios namespace.
 */
package com.rentanex.curiomod.registry;

import com.rentanex.curiomod.effect.ImmunityEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
	public static final DeferredRegister<MobEffect> EFFECTS =
			DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "remnantcurios");

	/**
	 * The constructor reference serves as the supplier, so the effect is only created when the
	 * registry fires.
	 */
	public static final RegistryObject<MobEffect> IMMUNITY = EFFECTS.register("immunity",
			ImmunityEffect::new);
}
