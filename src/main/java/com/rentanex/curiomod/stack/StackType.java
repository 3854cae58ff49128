package com.rentanex.curiomod.stack;

/**
 * The stack types.
 *
 * Each has a per-stack value used for balance, but the registry itself only tracks the
 * raw stack count — effects read {@link Stacks#total} themselves and decide what each
 * stack does.
 *
 * cap applies to the TOTAL across all sources.
 */
public enum StackType {

    /**
     * Declaration order sets the ordinals, which index the arrays from Stacks.allTotals and
     * StackAttributes.
     */
    OVERPOWER ("overpower",   0.05, 99),  // +5% damage bonus / stack
    BULWARK   ("bulwark",     0.05, 99),  // -5% incoming dmg taken / stack (mult)
    PRECISION ("precision",   0.05, 99),  // +5% crit chance / stack
    BRUTALITY ("brutality",   0.10, 99),  // +10% crit damage / stack
    QUICKHAND ("quickhand",   0.10, 99),  // +10% draw speed / stack
    LIFESTEAL ("lifesteal",   0.05, 99),  // 5% of initial pool / stack per attack
    SHIELD    ("shield",      0.05, 20),  // capped at 20
    VULNERABLE("vulnerable",  0.10, 99);  // +10% / stack

    public final String id;
    /** Magnitude per stack — balance reference; effects apply it however they need. */
    public final double perStack;
    public final int cap;

    StackType(String id, double perStack, int cap) {
        this.id = id;
        this.perStack = perStack;
        this.cap = cap;
    }

    /** Multiplicative-stack helper: 5% dmg taken reduction per bulwark stack. */
    public static double damageMultiplier(int bulwarkStacks) {
        if (bulwarkStacks <= 0) return 1.0;
        // Compounds rather than adds, so it never reaches zero. 3 stacks give 0.95^3 ≈ 0.857, and
        // 99 stacks give about 0.0062.
        return Math.pow(1.0 - BULWARK.perStack, bulwarkStacks);
    }

    /** Total flat value for a given stack count; negative counts count as zero. */
    public double total(int stacks) {
        // Example: BRUTALITY at 4 stacks gives 0.10 * 4 = 0.4, and at -2 stacks gives 0.
        return perStack * Math.max(0, stacks);
    }
}
