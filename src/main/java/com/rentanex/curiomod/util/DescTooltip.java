package com.rentanex.curiomod.util;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/** Shared handling for item descriptions and lore in tooltips.
 *
 *  Every item has a description that is shown by default, and a separate piece
 *  of lore that is shown instead while the player holds a key. Both are read
 *  from the language file.
 *
 *  Descriptions are keyed by the item's registry path (<code>item.&lt;namespace&gt;.&lt;path&gt;.desc</code>);
 *  the lore sits on a second key that ends in <code>.lore</code>. Absent keys are
 *  skipped silently. */
public final class DescTooltip {

    private DescTooltip() {}

    /** Append the item's description, then a hint for its lore once there is some. */
    public static boolean append(Item item, List<Component> tooltip) {
        return append(item, tooltip, false);
    }

    /** @param alwaysHintLore show "Hold [Alt] for lore" even when the item has no lore,
     *                        so the keybind is discoverable. */
    public static boolean append(Item item, List<Component> tooltip, boolean alwaysHintLore) {
        ResourceLocation regKey = ForgeRegistries.ITEMS.getKey(item);
        // Unregistered items get no lines and a false result.
        if (regKey == null) return false;
        String base    = "item." + regKey.m_135827_() + "." + regKey.m_135815_();
        String loreKey = base + ".lore";
        String loreText = Language.m_128107_().m_6834_(loreKey);
        // A missing translation comes back as the key itself, which is how absence is detected
        // here and below.
        boolean hasLore = !loreText.equals(loreKey);

        // This needs lore to exist. Without lore, holding Alt still shows the description.
        if (hasLore && Screen.m_96639_()) { // holding alt shows lore instead of the desc
            for (String line : loreText.split("\n"))
                tooltip.add(Component.m_237113_(line)
                        .m_130944_(ChatFormatting.ITALIC, ChatFormatting.GRAY));
            // Here true means lore was shown in place of the description.
            return true;
        }

        String descKey = base + ".desc";
        String descText = Language.m_128107_().m_6834_(descKey);
        if (descText.equals(descKey)) {
            if (alwaysHintLore) tooltip.add(Component.m_237113_("Hold [Alt] for lore").m_130940_(ChatFormatting.DARK_GRAY));
            // The Alt hint may already have been added even though false is returned.
            return false; // no desc — callers fall back to their own text
        }

        boolean graySection = false;
        // split drops trailing empty strings, so a trailing newline adds no blank line. Lines
        // before the first blank are yellow and the rest gray: "Effect\n\nFlavour" gives yellow,
        // blank, gray.
        for (String line : descText.split("\n")) {
            if (line.isEmpty()) {
                tooltip.add(Component.m_237113_(""));
                graySection = true;
            } else {
                tooltip.add(Component.m_237113_(line)
                        .m_130940_(graySection ? ChatFormatting.GRAY : ChatFormatting.YELLOW));
            }
        }
        if (hasLore || alwaysHintLore)
            tooltip.add(Component.m_237113_("Hold [Alt] for lore").m_130940_(ChatFormatting.DARK_GRAY));
        return true;
    }
}
