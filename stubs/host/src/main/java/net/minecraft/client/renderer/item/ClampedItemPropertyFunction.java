/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.client.renderer.item;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Level stands in for vanilla's ClientLevel parameter (the mod ignores it). */
@FunctionalInterface
public interface ClampedItemPropertyFunction {
    float unclampedCall(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed);

    /** What model overrides see: the value clamped to [0, 1], as vanilla does. */
    default float call(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
        float v = unclampedCall(stack, level, entity, seed);
        return v < 0f ? 0f : Math.min(v, 1f);
    }
}
