/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Items {
    /** AIR: the empty item */
    public static final Item f_41852_ = new Item(new Item.Properties());
    /** DIAMOND */
    public static final Item f_42415_ = new Item(new Item.Properties());
    /** IRON_INGOT */
    public static final Item f_42416_ = new Item(new Item.Properties());
    /** GOLD_INGOT */
    public static final Item f_42417_ = new Item(new Item.Properties());
    /** NETHERITE_SCRAP */
    public static final Item f_42419_ = new Item(new Item.Properties().m_41486_());

    // Vanilla items for host tests (not named by the mod).
    public static final Item BREAD = new Item(new Item.Properties().m_41489_(new FoodProperties(5, 0.6F)));
    public static final Item ARROW = new Item(new Item.Properties());
    public static final Item BOW = new BowItem(new Item.Properties().m_41487_(1));
    public static final Item CROSSBOW = new CrossbowItem(new Item.Properties().m_41487_(1));
    public static final Item GLASS_BOTTLE = new Item(new Item.Properties());
    public static final Item POTION = new PotionItem(new Item.Properties().m_41487_(1));
}
