/*
 * Reads and writes the flask's socketed reagent and tear as id strings in the player's persistent
 * data; FlaskCharges, FlaskItem and ReagentItem all go through it.
 */
package com.rentanex.curiomod.relic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * Read/write access to the flask's socketed reagent and applied tear, both kept
 * in the player's persistent data.
 */
public final class FlaskData {
    private static final String KEY_REAGENT = "remnantcurios:flask_reagent";
    private static final String KEY_TEAR = "remnantcurios:flask_tear";

    private FlaskData() {}

    public static ReagentType reagent(Player player) {
        CompoundTag data = player.getPersistentData();
        // An absent key passes null to ReagentType.byId, which then decides the reagent for an
        // empty socket.
        return ReagentType.byId(data.m_128441_(KEY_REAGENT) ? data.m_128461_(KEY_REAGENT) : null);
    }

    public static void setReagent(Player player, ReagentType reagent) {
        player.getPersistentData().m_128359_(KEY_REAGENT, reagent.id);
    }

    public static TearType tear(Player player) {
        CompoundTag data = player.getPersistentData();
        return TearType.byId(data.m_128441_(KEY_TEAR) ? data.m_128461_(KEY_TEAR) : null);
    }

    public static void setTear(Player player, TearType tear) {
        // NONE is kept as an absent key rather than a stored id.
        if (tear == TearType.NONE) {
            player.getPersistentData().m_128473_(KEY_TEAR);
        } else {
            player.getPersistentData().m_128359_(KEY_TEAR, tear.id);
        }
    }
}
