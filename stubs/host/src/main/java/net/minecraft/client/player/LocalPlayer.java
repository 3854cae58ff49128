/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The client player. The official names the client code calls on it (getAbsorptionAmount,
 * getMaxHealth, getMainHandItem, getOffhandItem, isSpectator, level) are inherited from
 * Entity/LivingEntity, where they delegate to the SRG members.
 */
public class LocalPlayer extends Player {
    /** Host state: the player's game mode is spectator. */
    public boolean spectator;

    public LocalPlayer(Level level) {
        super(level);
    }

    @Override
    public boolean m_5833_() { return spectator; }
}
