package com.rentanex.curiomod.stack;

import net.minecraft.world.entity.player.Player;

/**
 * Implemented by curios that grant passive stacks just by being equipped. {@link Stacks}
 * sums every equipped item's provider contribution into {@link Stacks#total} alongside
 * the timed entries, capped on the total.
 */
public interface StackProvider {
    /**
     * Stacks counts negative returns as zero and sums this per equipped stack before applying the
     * type cap.
     */
    default int passiveStacks(Player player, StackType type) { return 0; }

    /** Id of this provider as a stack source. */
    String sourceId();
}
