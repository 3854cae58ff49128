package com.rentanex.curiomod.relic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The flask is brought into the main-hand hotbar slot for the duration of the
 * drink (so {@link FlaskItem#m_5922_} fires from the hand-use engine), and
 * {@link #restore} puts the previous selection and slot contents back.
 */
public final class FlaskSwap {
    private static final String KEY_PREV_SLOT = "remnantcurios:flask_prev_slot";
    private static final String KEY_SWAPPED = "remnantcurios:flask_swapped_slot";

    private FlaskSwap() {}

    /** Finds any flask anywhere in main inventory, -1 if none. */
    public static int findFlask(Player player) {
        Inventory inv = player.m_150109_();
        // The first match wins, so flasks in the lower indices, below m_36059_, are found before
        // those further in.
        for (int i = 0; i < inv.f_35974_.size(); i++) {
            if (inv.f_35974_.get(i).m_41720_() instanceof FlaskItem) return i;
        }
        return -1;
    }

    /**
     * Brings a flask into the main hand and begins using it. No-op if no flask
     * is in inventory or the player is already using an item.
     */
    public static void beginDrink(Player player) {
        // The early return keeps a second call during a drink from overwriting the saved slots.
        if (player.m_6117_()) return;
        int slot = findFlask(player);
        if (slot < 0) return;

        Inventory inv = player.m_150109_();
        CompoundTag data = player.getPersistentData();

        // When the main hand already holds a flask nothing is saved, so restore later does
        // nothing.
        boolean mainHandIsFlask = inv.m_36056_().m_41720_() instanceof FlaskItem;
        if (!mainHandIsFlask) {
            // Below m_36059_ the flask can be selected directly, so only the previous selection is
            // saved.
            if (slot < Inventory.m_36059_()) {
                // Flask is already on the hotbar: select it.
                data.m_128405_(KEY_PREV_SLOT, inv.f_35977_);
                inv.f_35977_ = slot;
            } else {
                // Full swap so the displaced item lands exactly where the
                // flask was.
                data.m_128405_(KEY_PREV_SLOT, inv.f_35977_);
                // Both the previous selection and the flask's origin slot are saved; restore needs
                // both to undo the exchange.
                data.m_128405_(KEY_SWAPPED, slot);
                ItemStack mainHand = inv.m_36056_();
                ItemStack flask = inv.f_35974_.get(slot);
                inv.f_35974_.set(slot, mainHand);
                inv.f_35974_.set(inv.f_35977_, flask);
            }
        }
        // The drink starts through the flask's own use, so its checks and drink-start tears apply.
        inv.m_36056_().m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        // An empty flask begins no use, so the hotbar is put back as it was.
        if (!player.m_6117_()) restore(player);
    }

    /**
     * Cancels a drink in progress by releasing the use; if no flask is being
     * used, restores the swap directly.
     */
    public static void cancelDrink(Player player) {
        if (player.m_6117_() && player.m_21211_().m_41720_() instanceof FlaskItem) {
            player.m_21253_();
        } else {
            restore(player);
        }
    }

    /** Restores the original main-hand selection / slot contents. */
    public static void restore(Player player) {
        CompoundTag data = player.getPersistentData();
        // With no saved selection there is nothing to undo. The keys are removed before use, so a
        // second call is a no-op.
        if (!data.m_128441_(KEY_PREV_SLOT)) return;

        Inventory inv = player.m_150109_();
        int prev = data.m_128451_(KEY_PREV_SLOT);
        data.m_128473_(KEY_PREV_SLOT);

        if (data.m_128441_(KEY_SWAPPED)) {
            int origin = data.m_128451_(KEY_SWAPPED);
            data.m_128473_(KEY_SWAPPED);
            // The saved index comes from persistent data, so it is bounds-checked before use.
            if (origin >= 0 && origin < inv.f_35974_.size()) {
                // The selected slot holds the flask and origin holds the
                // displaced item. Exchange them.
                ItemStack flask = inv.f_35974_.get(inv.f_35977_);
                ItemStack displaced = inv.f_35974_.get(origin);
                inv.f_35974_.set(inv.f_35977_, displaced);
                inv.f_35974_.set(origin, flask);
            }
        }
        // The selection is restored after the exchange, since the exchange addresses the current
        // selection.
        if (prev >= 0 && prev < Inventory.m_36059_()) {
            inv.f_35977_ = prev;
        }
    }
}
