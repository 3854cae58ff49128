/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.world.food;

/** Food value of an edible item: nutrition points and saturation modifier (saturation gained = nutrition * modifier * 2). */
public record FoodProperties(int nutrition, float saturationModifier) {
}
