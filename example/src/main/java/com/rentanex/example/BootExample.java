package com.rentanex.example;

import com.rentanex.curiomod.RemnantCuriosMod;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import top.theillusivec4.curios.CuriosStandIn;

/**
 * Does the host's part and no more: boots the mod through the stand-in loader, puts a player into
 * a server level, and prints the mod's registered item count and the player's mod attributes.
 * Given a curio's id path (e.g. {@code ring_of_robust}), it equips that curio through Curios, lets
 * one tick pass, and prints each player attribute the curio changed.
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
        if (args.length == 0) return;

        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(RemnantCuriosMod.MOD_ID, args[0]));
        if (item == null) {
            System.out.println("no item " + RemnantCuriosMod.MOD_ID + ":" + args[0]);
            return;
        }
        Map<Attribute, Double> before = new LinkedHashMap<>();
        for (Attribute attribute : EntityType.f_20532_.defaultAttributes().keySet()) {
            before.put(attribute, player.m_21133_(attribute));
        }
        if (!CuriosStandIn.equip(player, new ItemStack(item))) {
            System.out.println("Curios refused " + args[0]);
            return;
        }
        server.tick();
        System.out.println("equipped " + args[0] + ":");
        int changed = 0;
        for (Map.Entry<Attribute, Double> e : before.entrySet()) {
            double now = player.m_21133_(e.getKey());
            if (now == e.getValue()) continue;
            System.out.printf("  %s %.2f -> %.2f%n", ForgeRegistries.ATTRIBUTES.getKey(e.getKey()), e.getValue(), now);
            changed++;
        }
        if (changed == 0) System.out.println("  no attribute changed");
    }
}
