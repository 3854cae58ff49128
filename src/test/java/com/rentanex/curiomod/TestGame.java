package com.rentanex.curiomod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

import top.theillusivec4.curios.CuriosStandIn;

/** The host's part for tests: boot the mod once per JVM, then a fresh server with players and mobs. */
public final class TestGame {
    public final MinecraftServer server;
    public final ServerLevel level;

    private TestGame(Dist dist) {
        StandInLoader.boot(dist);
        server = new MinecraftServer();
        level = server.m_129783_();
    }

    public static TestGame server() { return new TestGame(Dist.DEDICATED_SERVER); }

    public static TestGame client() { return new TestGame(Dist.CLIENT); }

    /** A player logs in (20 max HP, no armor). */
    public ServerPlayer player() { return server.placeNewPlayer(); }

    public LivingEntity spawn(EntityType<LivingEntity> type) {
        LivingEntity mob = new LivingEntity(type, level);
        level.m_7967_(mob);
        return mob;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** Equips a curio through Curios, failing the test if Curios refuses it. */
    public static ItemStack equip(LivingEntity wearer, Supplier<? extends Item> item) {
        ItemStack stack = new ItemStack(item.get());
        assertTrue(CuriosStandIn.equip(wearer, stack), "Curios refused " + item.get());
        return stack;
    }
}
