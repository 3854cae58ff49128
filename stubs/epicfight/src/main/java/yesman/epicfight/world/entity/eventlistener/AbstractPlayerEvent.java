// Stand-in for Epic Fight (not the real mod): what its player-event listeners receive.
package yesman.epicfight.world.entity.eventlistener;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public abstract class AbstractPlayerEvent {
    private final PlayerPatch playerPatch;

    protected AbstractPlayerEvent(PlayerPatch playerPatch) { this.playerPatch = playerPatch; }

    public PlayerPatch getPlayerPatch() { return playerPatch; }
}
