package com.rentanex.example;

import com.rentanex.curiomod.RemnantCuriosMod;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.RegistryObject;

/**
 * Does the host's part and no more: boots the mod through the stand-in loader, puts a player into
 * a server level, and prints the mod's registered item count and the player's mod attributes.
 */
public final class BootExample {
    public static void main(String[] args) {
        StandInLoader.boot(Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.placeNewPlayer();

        System.out.println(RemnantCuriosMod.MOD_ID + " items registered: " + ModItems.ITEMS.getEntries().size());
        for (RegistryObject<Attribute> attribute : ModAttributes.ATTRIBUTES.getEntries()) {
            System.out.printf("%s = %.2f%n", attribute.getId(), player.m_21133_(attribute.get()));
        }
    }
}
