package com.rentanex.curiomod.util;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Helpers for reading Curios slots on a player.
 * Uses CuriosApi via the getCuriosHelper() accessor.
 */
public class CurioHelper {

    /** All non-empty items equipped anywhere in the player's Curios slots. */
    public static List<ItemStack> getAllEquipped(Player player) {
        List<ItemStack> stacks = new ArrayList<>();
        // A player without a Curios inventory gets an empty list.
        CuriosApi.getCuriosHelper().getEquippedCurios(player).ifPresent(handler -> {
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack stack = handler.getStackInSlot(i);
                // Empty slots are skipped, so the list holds only real items.
                if (!stack.m_41619_()) stacks.add(stack);
            }
        });
        return stacks;
    }

    /** All BaseCurioRing instances equipped. */
    public static List<BaseCurioRing> getEquippedRings(Player player) {
        List<BaseCurioRing> rings = new ArrayList<>();
        for (ItemStack stack : getAllEquipped(player)) {
            // There is one entry per equipped stack, so the same ring worn twice appears twice.
            if (stack.m_41720_() instanceof BaseCurioRing ring) rings.add(ring);
        }
        return rings;
    }

    /** True if the exact item is equipped anywhere in Curios slots. */
    public static boolean hasEquipped(Player player, Item item) {
        // Matching is by item identity, so any stack of that item counts whatever its NBT.
        return CuriosApi.getCuriosHelper()
                .findEquippedCurio(s -> s.m_41720_() == item, player)
                .isPresent();
    }

    /** Overload accepting a RegistryObject. */
    public static boolean hasEquipped(Player player, RegistryObject<Item> ring) {
        // A null or absent RegistryObject gives false instead of calling get().
        return ring != null && ring.isPresent() && hasEquipped(player, ring.get());
    }

    /** Returns true if any worn item is an instance of the given class. */
    public static boolean hasEquippedClass(Player player, Class<? extends Item> cls) {
        return CuriosApi.getCuriosHelper()
                .findEquippedCurio(s -> cls.isInstance(s.m_41720_()), player)
                .isPresent();
    }
}
