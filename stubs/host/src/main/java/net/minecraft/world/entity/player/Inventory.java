/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * Holds 41 slots in the game's index order and merges, then fills, like the game, but with fewer
 * special cases than the game's inventory.
 */
public class Inventory {
    private static final int SELECTION_SIZE = 9;
    private static final int MAX_STACK = 64;
    private static final int SLOT_OFFHAND = 40;

    /** items: 36 main slots, 0-8 hotbar */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** armor: 4 slots */
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /** offhand: 1 slot */
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    /** selected hotbar index */
    public int f_35977_;
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** getSelectionSize */
    public static int m_36059_() {
        return SELECTION_SIZE;
    }

    /** getSelected */
    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < SELECTION_SIZE ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    /** getContainerSize: 36 items + 4 armor + 1 offhand */
    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    /** getItem: 0-35 items, 36-39 armor, 40 offhand; EMPTY out of range */
    public ItemStack m_8020_(int index) {
        // A negative index gives EMPTY here, and setItem ignores it; the game's lookup has no
        // lower bound and throws.
        for (NonNullList<ItemStack> list : compartments) {
            if (index >= 0 && index < list.size()) return list.get(index);
            index -= list.size();
        }
        return ItemStack.f_41583_;
    }

    /** setItem: same indices as m_8020_ */
    public void m_6836_(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (index >= 0 && index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    /** clearContent */
    public void m_6211_() {
        for (NonNullList<ItemStack> list : compartments) list.clear();
    }

    /**
     * add: merges into matching stacks (selected slot, offhand, then main slots), then fills empty
     * main slots; the given stack shrinks to what did not fit. True only if all of it fit.
     */
    public boolean m_36054_(ItemStack stack) {
        // Unlike the game, damaged stacks get no separate free-slot path, creative players get no
        // endless room, and added stacks get no pop time.
        if (stack.m_41619_()) return false;
        int before;
        do {
            before = stack.m_41613_();
            stack.m_41764_(addResource(stack));
        } while (!stack.m_41619_() && stack.m_41613_() < before);
        return stack.m_41613_() < before;
    }

    private int addResource(ItemStack stack) {
        int slot = slotWithRemainingSpace(stack);
        if (slot == -1) slot = freeSlot();
        if (slot == -1) return stack.m_41613_();
        ItemStack dest = m_8020_(slot);
        if (dest.m_41619_()) {
            dest = stack.m_41777_();
            dest.m_41764_(0);
            m_6836_(slot, dest);
        }
        int remaining = stack.m_41613_();
        int moved = Math.min(remaining, Math.min(stack.m_41741_(), MAX_STACK) - dest.m_41613_());
        if (moved <= 0) return remaining;
        dest.m_41769_(moved);
        return remaining - moved;
    }

    private boolean hasRemainingSpace(ItemStack dest, ItemStack stack) {
        return !dest.m_41619_() && ItemStack.m_150942_(dest, stack) && dest.m_41741_() > 1
                && dest.m_41613_() < dest.m_41741_() && dest.m_41613_() < MAX_STACK;
    }

    private int slotWithRemainingSpace(ItemStack stack) {
        if (f_35977_ >= 0 && f_35977_ < SELECTION_SIZE && hasRemainingSpace(f_35974_.get(f_35977_), stack)) {
            return f_35977_;
        }
        if (hasRemainingSpace(m_8020_(SLOT_OFFHAND), stack)) return SLOT_OFFHAND;
        for (int i = 0; i < f_35974_.size(); i++) {
            if (hasRemainingSpace(f_35974_.get(i), stack)) return i;
        }
        return -1;
    }

    private int freeSlot() {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) return i;
        }
        return -1;
    }
}
