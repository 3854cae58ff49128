/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.client.multiplayer;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/**
 * The client's copy of the level: client side, no server. Its game time is its own, set from the
 * server's time packets (host: setGameTime) and advanced by one each client tick.
 */
public class ClientLevel extends Level {
    private long gameTime;

    public ClientLevel() {
        super(true);
    }

    @Override
    public long m_46467_() { return gameTime; }

    /** As the server's time packet does. */
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }

    @Nullable
    @Override
    public MinecraftServer m_7654_() { return null; }

    /** The local player, when it is in this level. */
    @Override
    public List<LocalPlayer> m_6907_() {
        LocalPlayer player = Minecraft.getInstance().player;
        return player != null && player.level() == this ? List.of(player) : List.of();
    }

    @Override
    public void tick() {
        gameTime++;
        super.tick();
    }
}
