/*
 * Registers seven numeric attributes under the remnantcurios namespace through one deferred
 * register. Each is built lazily by its supplier, with a description key, a default and a clamping
 * range.
 */
package com.rentanex.curiomod.registry;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModAttributes {
	public static final DeferredRegister<Attribute> ATTRIBUTES =
			DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "remnantcurios");

	/**
	 * The RangedAttribute arguments are key, default, minimum and maximum. A value outside the
	 * range is clamped, so this bonus stays within -1.0 to 10.0 and starts at 0.0. Every entry
	 * passes true to the same trailing setter.
	 */
	public static final RegistryObject<Attribute> DAMAGE_BONUS = ATTRIBUTES.register("damage_bonus",
			() -> new RangedAttribute("attribute.remnantcurios.damage_bonus", 0.0, -1.0, 10.0).m_22084_(true));
	/**
	 * This works as a probability: it defaults to 0.05 and is clamped to 0.0 to 1.0, so modifiers
	 * totalling 1.3 still yield 1.0.
	 */
	public static final RegistryObject<Attribute> CRIT_CHANCE = ATTRIBUTES.register("crit_chance",
			() -> new RangedAttribute("attribute.remnantcurios.crit_chance", 0.05, 0.0, 1.0).m_22084_(true));
	/**
	 * It starts at 0.3 with no modifiers, unlike the other bonuses, which start at 0.0.
	 */
	public static final RegistryObject<Attribute> CRIT_DAMAGE = ATTRIBUTES.register("crit_damage",
			() -> new RangedAttribute("attribute.remnantcurios.crit_damage", 0.3, -1.0, 10.0).m_22084_(true));
	public static final RegistryObject<Attribute> DRAW_SPEED = ATTRIBUTES.register("draw_speed",
			() -> new RangedAttribute("attribute.remnantcurios.draw_speed", 0.0, -1.0, 10.0).m_22084_(true));
	public static final RegistryObject<Attribute> PROJECTILE_SPEED = ATTRIBUTES.register("projectile_speed",
			() -> new RangedAttribute("attribute.remnantcurios.projectile_speed", 0.0, -1.0, 10.0).m_22084_(true));
	public static final RegistryObject<Attribute> HEALING_BONUS = ATTRIBUTES.register("healing_bonus",
			() -> new RangedAttribute("attribute.remnantcurios.healing_bonus", 0.0, -1.0, 10.0).m_22084_(true));
	/**
	 * Capped at 0.65.
	 */
	public static final RegistryObject<Attribute> DAMAGE_REDUCTION = ATTRIBUTES.register("damage_reduction",
			() -> new RangedAttribute("attribute.remnantcurios.damage_reduction", 0.0, -1.0, 0.65).m_22084_(true));
}
