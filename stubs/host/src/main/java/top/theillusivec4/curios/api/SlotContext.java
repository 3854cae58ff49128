/** Stand-in for Curios API 5 (Minecraft 1.20.1), not the real class: only what the mod calls. */
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

/** Which slot a curio sits in: slot type id, wearer, index within the type. */
public record SlotContext(String identifier, LivingEntity entity, int index, boolean cosmetic, boolean visible) {}
