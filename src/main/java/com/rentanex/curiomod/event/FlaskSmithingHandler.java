package com.rentanex.curiomod.event;

import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.FlaskData;
import com.rentanex.curiomod.relic.ReagentItem;
import com.rentanex.curiomod.relic.ReagentType;
import com.rentanex.curiomod.relic.TearItem;
import com.rentanex.curiomod.relic.TearType;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Looks for a reagent or tear in the first input slots of the player's open menu
 * and sockets it onto the server {@link FlaskData}, handing back the displaced item.
 */
public class FlaskSmithingHandler {

    /** Inspect up to the first three slots of this menu; socket the first heart or tear found. */
    public static void socketFromOpenMenu(Player player) {
        AbstractContainerMenu menu = player.f_36096_;
        if (menu == null) return;                        // no GUI open at all

        // Only the first three slots are checked, or fewer if the menu has fewer slots.
        int inputs = Math.min(menu.f_38839_.size(), 3);
        for (int i = 0; i < inputs; i++) {
            Slot slot = menu.f_38839_.get(i);
            ItemStack stack = slot.m_7993_();
            if (stack.m_41619_()) continue;
            if (stack.m_41720_() instanceof ReagentItem reagent) {
                // If that type is already socketed, the method returns with nothing consumed, and
                // later slots are not checked.
                if (FlaskData.reagent(player) == reagent.getType()) return;
                // One item is taken and the slot is notified before the flask changes, so the heart
                // is never both kept and socketed.
                stack.m_41774_(1);
                slot.m_6654_();
                socketHeart(player, reagent.getType());
                return;
            }
            if (stack.m_41720_() instanceof TearItem tear) {
                if (FlaskData.tear(player) == tear.getType()) return;
                stack.m_41774_(1);
                slot.m_6654_();
                socketTear(player, tear.getType());
                return;
            }
        }
    }

    private static void socketHeart(Player player, ReagentType picked) {
        ReagentType current = FlaskData.reagent(player);
        if (current == picked) return;

        // The previous reagent is always handed back, so ModItems.REAGENTS must hold an entry for
        // every ReagentType the flask can hold.
        FlaskData.setReagent(player, picked);

        // Return the displaced heart after the swap.
        giveBack(player, new ItemStack(ModItems.REAGENTS.get(current).get()));

        announce(player, picked.display, ChatFormatting.GOLD);
    }

    private static void socketTear(Player player, TearType picked) {
        TearType current = FlaskData.tear(player);
        if (current == picked) return;

        FlaskData.setTear(player, picked);

        // NONE marks an empty tear socket, so nothing is handed back.
        if (current != TearType.NONE) {
            giveBack(player, new ItemStack(ModItems.TEARS.get(current).get()));
        }

        announce(player, picked.display, ChatFormatting.AQUA);
    }

    private static void giveBack(Player player, ItemStack stack) {
        if (stack.m_41619_()) return;
        // If the inventory cannot take the stack, it is dropped instead, so the displaced heart or
        // tear is not lost.
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
    }

    private static void announce(Player player, String name, ChatFormatting color) {
        // Shows the display name through the translation key, gold for reagents and aqua for
        // tears.
        player.m_5661_(Component.m_237110_("item.remnantcurios.flask.socketed", name)
                .m_130940_(color), true);
    }
}
