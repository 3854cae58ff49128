/*
 * Keeps soulbound items across death by storing them in the dying player's persistent data under
 * KEY_STASH. onDrops writes the stash and onClone reads it, so onDrops must run first. Each death
 * with soulbound drops replaces any earlier stash.
 */
package com.rentanex.curiomod.event;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.relic.FlaskItem;
import com.rentanex.curiomod.relic.ReagentItem;
import com.rentanex.curiomod.relic.TearItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Rings, flasks, reagents and tears are kept on death and restored on the
 * respawned player. Drops are stashed to the player's persistent NBT data and
 * restored during PlayerEvent.Clone with wasDeath true.
 */
public class SoulboundHandler {

    private static final String KEY_STASH = "remnantcurios:soulbound_stash";

    /**
     * Checks the item's class with instanceof, so subclasses of these four item types also count
     * as soulbound.
     */
    private static boolean isSoulbound(ItemStack stack) {
        return stack.m_41720_() instanceof BaseCurioRing
                || stack.m_41720_() instanceof FlaskItem
                || stack.m_41720_() instanceof ReagentItem
                || stack.m_41720_() instanceof TearItem;
    }

    @SubscribeEvent
    public static void onDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        ListTag stash = new ListTag();
        // The matching entities are gathered here and removed after the loop, because removing
        // them inside the for-each would change the collection being iterated.
        List<ItemEntity> rescued = new ArrayList<>();

        for (ItemEntity drop : event.getDrops()) {
            ItemStack stack = drop.m_32055_();
            if (stack.m_41619_()) continue;
            if (!isSoulbound(stack)) continue;
            stash.add(stack.m_41739_(new CompoundTag()));
            rescued.add(drop);
        }

        // A death with no soulbound drops leaves the persistent data untouched, so onClone finds
        // no key and does nothing.
        if (rescued.isEmpty()) return;
        event.getDrops().removeAll(rescued);
        player.getPersistentData().m_128365_(KEY_STASH, stash);
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Clones made for other reasons, with isWasDeath false, are skipped and keep any stash in
        // place.
        if (!event.isWasDeath()) return;
        CompoundTag oldData = event.getOriginal().getPersistentData();
        if (!oldData.m_128441_(KEY_STASH)) return;

        // 10 = compound tag type
        ListTag stash = oldData.m_128437_(KEY_STASH, 10);
        // The key is cleared as soon as it is read, so the same stash can't be restored a second
        // time.
        oldData.m_128473_(KEY_STASH);

        Player player = event.getEntity();
        for (int i = 0; i < stash.size(); i++) {
            ItemStack stack = ItemStack.m_41712_(stash.m_128728_(i));
            if (stack.m_41619_()) continue;
            // A stack the inventory doesn't accept, such as when it is full, is dropped at the
            // player instead.
            if (!player.m_150109_().m_36054_(stack))
                player.m_36176_(stack, false);
        }
    }
}
