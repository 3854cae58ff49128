package com.rentanex.curiomod.client;

import com.rentanex.curiomod.relic.ReagentType;
import com.rentanex.curiomod.relic.TearType;
import com.rentanex.curiomod.stack.StackType;

/**
 * Client-side mirror of the local player's relic/stack state.
 *
 * <p>This class has no imports of client-only classes, so referencing it does not
 * trigger client class loading.
 */
public final class ClientState {
    /**
     * One counter per StackType, indexed by ordinal.
     */
    private static final int[] STACKS = new int[StackType.values().length];
    private static int charges;
    /**
     * maxCharges and rechargeTicks start at 1 so HUD ratios stay finite before the first sync
     * arrives.
     */
    private static int maxCharges = 1;
    private static int rechargeTicks = 1;
    private static long nextChargeAt;
    private static ReagentType reagent = ReagentType.DRAGON;
    private static TearType tear = TearType.NONE;

    private ClientState() {}

    /** Applies a sync snapshot. */
    public static void accept(int[] stacks, int charges, int maxCharges, int rechargeTicks,
                              long nextChargeAt, ReagentType reagent, TearType tear) {
        // Copies only the overlapping length. A shorter snapshot leaves the trailing counters
        // unchanged, and extra entries are ignored. stacks must be non-null.
        System.arraycopy(stacks, 0, STACKS, 0, Math.min(stacks.length, STACKS.length));
        ClientState.charges = charges;
        ClientState.maxCharges = maxCharges;
        ClientState.rechargeTicks = rechargeTicks;
        ClientState.nextChargeAt = nextChargeAt;
        ClientState.reagent = reagent;
        ClientState.tear = tear;
    }

    public static int stacks(StackType type) { return STACKS[type.ordinal()]; }
    public static int charges() { return charges; }
    public static int maxCharges() { return maxCharges; }
    public static ReagentType reagent() { return reagent; }
    public static TearType tear() { return tear; }

    /**
     * Fill fraction of the currently-charging Flask for the HUD progress bar, or
     * {@code -1} if nothing is charging.
     */
    public static float rechargeProgress(long gameTime) {
        // Returns -1 when charges are full, no recharge time is set, or the recharge length is not
        // positive.
        if (charges >= maxCharges || nextChargeAt <= 0 || rechargeTicks <= 0) return -1f;
        long remaining = nextChargeAt - gameTime;
        if (remaining <= 0) return 1f;
        if (remaining >= rechargeTicks) return 0f;
        // For example, rechargeTicks 200 with 50 ticks remaining gives 1 - 50/200 = 0.75.
        return 1f - (float) remaining / rechargeTicks;
    }
}
