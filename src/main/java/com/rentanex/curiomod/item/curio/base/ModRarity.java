/*
 * Rarity tiers, each pairing a chat color with a slug. The curio base class colors item names with
 * the color and adds a tooltip line from displayKey.
 */
package com.rentanex.curiomod.item.curio.base;

import net.minecraft.ChatFormatting;

public enum ModRarity {
    GREEN       (ChatFormatting.GREEN,      "common"),
    BLUE        (ChatFormatting.AQUA,       "uncommon"),
    PURPLE      (ChatFormatting.LIGHT_PURPLE, "rare"),
    GOLD        (ChatFormatting.GOLD,       "legendary"),
    RED         (ChatFormatting.RED,        "artifact"),
    GLOWING_PURPLE (ChatFormatting.DARK_PURPLE, "ancient_relic");

    public final ChatFormatting color;
    public final String slug;

    ModRarity(ChatFormatting color, String slug) {
        this.color = color;
        this.slug = slug;
    }
    /**
     * For example, PURPLE yields "rarity.remnantcurios.rare".
     */
    public String displayKey() { return "rarity.remnantcurios." + slug; }
}
