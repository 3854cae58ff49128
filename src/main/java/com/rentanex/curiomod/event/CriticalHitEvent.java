/*
 * A plain Forge event that carries the attacking player and the struck living entity, both final
 * and exposed only through getters, with no logic of its own.
 */
package com.rentanex.curiomod.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired when a player lands a critical hit on a LivingEntity.
 */
public class CriticalHitEvent extends Event {
    private final Player attacker;
    private final LivingEntity target;

    public CriticalHitEvent(Player attacker, LivingEntity target) {
        this.attacker = attacker;
        this.target   = target;
    }

    public Player getAttacker()      { return attacker; }
    public LivingEntity getTarget()  { return target; }
}
