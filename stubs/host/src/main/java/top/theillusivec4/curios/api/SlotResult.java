/** Stand-in for Curios API 5 (Minecraft 1.20.1), not the real class: only what the mod calls. */
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

/** A worn stack with the slot it was found in. */
public record SlotResult(SlotContext slotContext, ItemStack stack) {}
