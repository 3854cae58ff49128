/*
 * A Forge event that carries the player whose spell dealt damage and the living entity that was
 * hit; the constructor sets both once, and each has a getter.
 */
package com.rentanex.curiomod.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired when a player's spell damages a LivingEntity.
 */
public class SpellDamageEvent extends Event {
    private final Player player;
    private final LivingEntity target;

    public SpellDamageEvent(Player player, LivingEntity target) {
        this.player = player;
        this.target = target;
    }

    public Player getPlayer()       { return player; }
    public LivingEntity getTarget() { return target; }
}
