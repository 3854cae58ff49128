/** Stand-in for Curios API 5 (Minecraft 1.20.1), not the real class: only what the mod calls. */
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosHelper {

    /** All of the entity's curio slots flattened into one handler; empty if it has no curios inventory. */
    Optional<IItemHandlerModifiable> getEquippedCurios(LivingEntity livingEntity);

    /** First worn stack matching the filter. */
    Optional<SlotResult> findEquippedCurio(Predicate<ItemStack> filter, LivingEntity livingEntity);
}
