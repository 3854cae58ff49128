/*
 * Registers one creative tab that lists every item in ModItems.ITEMS, with rings ordered by their
 * rarity ordinal and all other items after them.
 */
package com.rentanex.curiomod.registry;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
	public static final DeferredRegister<CreativeModeTab> TABS =
			DeferredRegister.create(Registries.f_279569_, "remnantcurios");

	public static final RegistryObject<CreativeModeTab> RINGS_TAB = TABS.register("rings",
			() -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("itemGroup.remnantcurios.rings"))
					.m_257737_(() -> ModItems.STONE_OF_BALANCE.get().m_7968_())
					.m_257501_((params, output) -> {
						// Rings sorted by rarity; other items go last.
						List<Item> sorted = ModItems.ITEMS.getEntries().stream()
								.map(RegistryObject::get)
								.sorted(Comparator.comparingInt(item ->
										item instanceof BaseCurioRing ring ? ring.getRingRarity().ordinal() : Integer.MAX_VALUE))
								.toList();
						// Stream sorting of an ordered list is stable. Items with equal keys,
						// including every non-ring at Integer.MAX_VALUE, keep their registration
						// order, so two rings of rarity ordinal 0 appear as registered.
						sorted.forEach(output::m_246326_);
					})
					.m_257652_());
}
