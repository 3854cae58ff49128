/*
 * Works the bonfires Estus flask without compiling against that mod. charges reads the remaining
 * uses through reflection and reports -1 on any failure. drinkOneCharge checks the mod and flask
 * item, refuses only when the count is exactly 0, and then uses the first flask stack it finds.
 */
package com.rentanex.curiomod.integration;

import java.lang.reflect.Method;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public final class BonfiresIntegration {
    private static final ResourceLocation ESTUS_FLASK = new ResourceLocation("bonfires", "estus_flask");

    private BonfiresIntegration() {}

    public static boolean isLoaded() {
        return ModList.get().isLoaded("bonfires");
    }

    public static int charges(Player player) {
        try {
            // The class is looked up by name at call time, so a missing class lands in the catch
            // and yields -1.
            Class<?> handlerClass = Class.forName("wehavecookies56.bonfires.data.EstusHandler");
            Method getHandler = handlerClass.getMethod("getHandler", Player.class);
            Object handler = getHandler.invoke(null, player);
            if (handler == null) return -1;
            // The result is unboxed to Integer; a different return type throws and is also
            // reported as -1.
            return (Integer) handler.getClass().getMethod("uses").invoke(handler);
        } catch (Exception ignored) {
            return -1;
        }
    }

    public static boolean drinkOneCharge(Player player) {
        if (!isLoaded()) return false;
        // Use the mod's own flask item directly.
        Item flaskItem = ForgeRegistries.ITEMS.getValue(ESTUS_FLASK);
        if (flaskItem == null) return false;

        // Bail when the charge count is 0; an unknown count (-1) still tries.
        int uses = charges(player);
        if (uses == 0) return false;

        // Stacks are scanned in order and only the first matching flask is used; with no flask
        // present the result is false.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() != flaskItem) continue;
            // m_5922_ is called on the flask's own item with the stack, the player's level and the
            // player; true is returned once that call completes, whatever it did.
            stack.m_41720_().m_5922_(stack, player.m_9236_(), player);
            return true;
        }
        return false;
    }
}
