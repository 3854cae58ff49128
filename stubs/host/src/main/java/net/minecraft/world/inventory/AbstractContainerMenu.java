/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;

public class AbstractContainerMenu {
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();

    public AbstractContainerMenu() {
    }

    /** addSlot (public here so the host can build menus) */
    public Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** Host API name for m_38897_. */
    public Slot addSlot(Slot slot) {
        return m_38897_(slot);
    }
}
