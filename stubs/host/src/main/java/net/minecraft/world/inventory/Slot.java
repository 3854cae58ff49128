/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private ItemStack stack;
    /** index in the menu (set by AbstractContainerMenu.m_38897_) */
    public int f_40219_;

    public Slot(ItemStack initial) {
        this.stack = initial;
    }

    /** getItem */
    public ItemStack m_7993_() {
        return stack;
    }

    /** set */
    public void m_5852_(ItemStack stack) {
        this.stack = stack;
        m_6654_();
    }

    /** setChanged: a slot of its own holds no container to tell */
    public void m_6654_() {
    }
}
