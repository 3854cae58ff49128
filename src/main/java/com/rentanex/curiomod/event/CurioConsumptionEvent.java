package com.rentanex.curiomod.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired when a player finishes eating or drinking, or when a curio simulates that. Posted on
 * MinecraftForge.EVENT_BUS so the subscriber classes can react to it.
 *
 * isSimulated() is true for Chef Medal's passive variant.
 */
public class CurioConsumptionEvent extends Event {
    private final Player player;
    /**
     * EpicFightEventHandler posts true for Chef Medal's dodge trigger; the consumption handlers
     * ignore the flag.
     */
    private final boolean simulated;

    public CurioConsumptionEvent(Player player, boolean simulated) {
        this.player = player;
        this.simulated = simulated;
    }

    public Player getPlayer()  { return player; }
    public boolean isSimulated() { return simulated; }
}
