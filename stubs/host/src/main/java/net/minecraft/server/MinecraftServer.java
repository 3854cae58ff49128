// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import top.theillusivec4.curios.CuriosStandIn;
import net.minecraft.world.level.storage.loot.LootDataManager;

/** Stand-in for Minecraft 1.20.1 (not the real class): one overworld and the loot tables. */
public class MinecraftServer {
    private final LootDataManager lootData = new LootDataManager();
    private final ServerLevel overworld = new ServerLevel(this);

    public LootDataManager m_278653_() { return lootData; }

    public ServerLevel m_129783_() { return overworld; }

    /** A player joins: placed in the overworld, then PlayerLoggedInEvent. */
    public ServerPlayer placeNewPlayer() {
        ServerPlayer player = new ServerPlayer(overworld);
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * Respawn after death (or the End exit when the old player is alive): a new player with the
     * same id; Forge keeps the "PlayerPersisted" part of the persistent data, Curios moves the kept
     * curios across, then PlayerEvent.Clone and PlayerRespawnEvent.
     */
    public ServerPlayer respawn(ServerPlayer old) {
        boolean wasDeath = old.isDead();
        ServerPlayer player = new ServerPlayer(overworld);
        player.m_20084_(old.m_20148_());
        if (old.getPersistentData().m_128441_("PlayerPersisted")) {
            player.getPersistentData().m_128365_("PlayerPersisted", old.getPersistentData().m_128469_("PlayerPersisted"));
        }
        CuriosStandIn.copyOnClone(old, player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, wasDeath));
        old.m_146870_();
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, !wasDeath));
        return player;
    }

    /** A player leaves: PlayerLoggedOutEvent, then it is gone from the level. */
    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.m_146870_();
        overworld.entities().remove(player);
    }

    public void tick() { overworld.tick(); }
}
