/*
 * A plain Forge event that carries only the dodging player, read back through its single getter.
 */
package com.rentanex.curiomod.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired when a player dodges.
 */
public class DodgeEvent extends Event {
    private final Player player;

    public DodgeEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() { return player; }
}
