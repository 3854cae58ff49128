package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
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

    public void tick() { overworld.tick(); }
}
