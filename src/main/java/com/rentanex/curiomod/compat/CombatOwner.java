package com.rentanex.curiomod.compat;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModList;

/**
 * Decides whether an external combat mod already handles weapon-swing
 * criticals, so the curios must not roll their own on top of it.
 *
 * Currently the only such owner is BK Overhaul, detected by a plain
 * "is that mod loaded" check; the result is cached after the first call.
 */
public final class CombatOwner {
    /**
     * One id serves both the loaded-mod check and the namespace of the stored crit-tick key.
     */
    private static final String BK_ID = "bkoverhaul";
    /** NBT key holding the game time of the attacker's last external crit. */
    private static final String BK_CRIT_TICK = BK_ID + ":crit_tick";

    /**
     * Null means not yet checked; after the first call it holds the cached answer.
     */
    private static Boolean external;

    private CombatOwner() {}

    /**
     * True when an external mod owns weapon-swing criticals on this
     * modpack.
     */
    public static boolean critHandledExternally() {
        // The mod list is fixed once loading finishes, so looking it up once and caching is
        // enough.
        if (external == null) {
            external = ModList.get().isLoaded(BK_ID);
        }
        return external;
    }

    /**
     * True if the attacker's recorded external crit happened on this very
     * tick. Exact per-tick match, so it goes stale on the next tick.
     */
    public static boolean externalCritThisTick(LivingEntity attacker) {
        return attacker.getPersistentData().m_128454_(BK_CRIT_TICK)
                == attacker.m_9236_().m_46467_();
    }
}
