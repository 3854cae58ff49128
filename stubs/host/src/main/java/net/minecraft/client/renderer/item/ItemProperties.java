/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    private ItemProperties() {}

    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, k -> new HashMap<>()).put(name, function);
    }

    /** Host API: the registered predicate, or null. */
    @Nullable
    public static ClampedItemPropertyFunction getProperty(Item item, ResourceLocation name) {
        Map<ResourceLocation, ClampedItemPropertyFunction> map = PROPERTIES.get(item);
        return map == null ? null : map.get(name);
    }

    /**
     * Host API: the value a model override would compare against, i.e. the clamped call(). As in
     * vanilla's override resolution, an unregistered property gives Float.NEGATIVE_INFINITY.
     */
    public static float getValue(ItemStack stack, ResourceLocation name, @Nullable Level level,
                                 @Nullable LivingEntity entity, int seed) {
        ClampedItemPropertyFunction f = getProperty(stack.m_41720_(), name);
        return f == null ? Float.NEGATIVE_INFINITY : f.call(stack, level, entity, seed);
    }

    /** Host API: the predicate's raw value before clamping (NEGATIVE_INFINITY if unregistered). */
    public static float getUnclampedValue(ItemStack stack, ResourceLocation name, @Nullable Level level,
                                          @Nullable LivingEntity entity, int seed) {
        ClampedItemPropertyFunction f = getProperty(stack.m_41720_(), name);
        return f == null ? Float.NEGATIVE_INFINITY : f.unclampedCall(stack, level, entity, seed);
    }
}
