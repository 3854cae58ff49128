// Stand-in for Epic Fight (not the real mod): a player's stamina and event listener, and a dodge.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.player.Player;
import standin.epicfight.EpicFightStandIn;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.entity.eventlistener.AbstractPlayerEvent;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class PlayerPatch extends EntityPatch<Player> {
    private final PlayerEventListener eventListener = new PlayerEventListener();
    private float stamina;

    public PlayerPatch(Player player) {
        super(player);
        stamina = getMaxStamina();
    }

    public PlayerEventListener getEventListener() { return eventListener; }

    /** Maximum stamina: the player's epicfight:staminar value. */
    public float getMaxStamina() { return (float) original.m_21133_(EpicFightStandIn.STAMINAR.get()); }

    public float getStamina() { return stamina; }

    /** Stamina is kept between 0 and the maximum. */
    public void setStamina(float value) { stamina = Math.max(0.0F, Math.min(getMaxStamina(), value)); }

    /**
     * The player's dodge got through an attack: the dodge-success listeners run with this patch,
     * as the dodge skill does when its window avoids a hit.
     */
    public void dodgeSucceeded() {
        eventListener.fire(PlayerEventListener.EventType.DODGE_SUCCESS_EVENT, new AbstractPlayerEvent(this) {});
    }
}
