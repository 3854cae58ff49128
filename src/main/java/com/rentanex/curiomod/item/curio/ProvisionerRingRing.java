/*
 * Holds a cooldown value and a static helper. The helper copies the charged projectiles of the
 * first charged crossbow in the inventory onto every uncharged crossbow.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

public class ProvisionerRingRing extends BaseCurioRing {

    public static final int CD = 80;

    /**
     * Charges all un-charged crossbows in the player's inventory using a copy of
     * the first charged crossbow's projectile list.
     */
    public static void reloadAllCrossbows(Player player) {
        ListTag charged = null;
        // Slots are scanned in index order, so the lowest-index charged crossbow is the source.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            if (s.m_41720_() instanceof CrossbowItem && CrossbowItem.m_40932_(s)) {
                charged = s.m_41784_().m_128437_("ChargedProjectiles", 10);
                break;
            }
        }
        // With no charged crossbow, or an empty projectile list, there is nothing to copy, and no
        // crossbow is changed.
        if (charged == null || charged.isEmpty()) return;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            if (s.m_41720_() instanceof CrossbowItem && !CrossbowItem.m_40932_(s)) {
                // Each target gets its own copy of the list, and its Charged flag is set
                // alongside.
                s.m_41784_().m_128365_("ChargedProjectiles", charged.m_6426_());
                s.m_41784_().m_128379_("Charged", true);
            }
        }
    }
}
