package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class RingOfDiversionRing extends BaseCurioRing {

    public static final int CD = 300;

    // NBT key for the ticks left in the current window
    public static final String KEY_WINDOW = "remnantcurios:diversion_window";
    // NBT key for the counter, reset when the window runs out
    public static final String KEY_COUNT  = "remnantcurios:diversion_count";
    // NBT key for the ticks left of the charged state
    public static final String KEY_CHARGED = "remnantcurios:diversion_charged";

    public RingOfDiversionRing() { super(ModRarity.GOLD); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        CompoundTag root = player.getPersistentData()
                .m_128469_(CD_TAG);

        // The window counts down once per tick. The count resets on the tick it goes from 1 to 0,
        // e.g. a window of 3 clears it on the third tick.
        int window = root.m_128451_(KEY_WINDOW);
        if (window > 0) {
            root.m_128405_(KEY_WINDOW, window - 1);
            if (window == 1) root.m_128405_(KEY_COUNT, 0);
        }

        int charged = root.m_128451_(KEY_CHARGED);
        // Counts down only while positive, so it stops at 0.
        if (charged > 0) root.m_128405_(KEY_CHARGED, charged - 1);

        // Stores root back under the same key so the counted-down values persist.
        player.getPersistentData().m_128365_(CD_TAG, root);
    }
}
