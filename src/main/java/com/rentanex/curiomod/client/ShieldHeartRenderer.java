/*
 * Draws custom heart icons over the absorption hearts after the vanilla health row is rendered. It
 * does so only while the player has absorption and ClientState reports at least one SHIELD stack.
 * Icon positions copy vanilla's 10-per-row layout and row tightening, so they sit on the vanilla
 * hearts.
 */
package com.rentanex.curiomod.client;

import com.rentanex.curiomod.stack.StackType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "remnantcurios", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ShieldHeartRenderer {

    private static final ResourceLocation FULL =
        new ResourceLocation("remnantcurios", "textures/gui/shield_heart_full.png");
    private static final ResourceLocation HALF =
        new ResourceLocation("remnantcurios", "textures/gui/shield_heart_half.png");

    @SubscribeEvent
    public static void onRenderHealth(RenderGuiOverlayEvent.Post event) {
        // Hooking the Post event for the health overlay puts these icons on top of the
        // already-drawn vanilla hearts.
        if (event.getOverlay() != VanillaGuiOverlay.PLAYER_HEALTH.type()) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;

        float absorption = player.getAbsorptionAmount();
        if (absorption <= 0.0F || ClientState.stacks(StackType.SHIELD) <= 0) return;

        int screenW = event.getWindow().getGuiScaledWidth();
        int screenH = event.getWindow().getGuiScaledHeight();

        int guiLeft = screenW / 2 - 91;
        // Vanilla health row y
        int guiTop = screenH - 39;

        float maxHealth = player.getMaxHealth();
        int maxHealthHearts = Mth.ceil(maxHealth / 2.0F);
        // For example, max health 20 with absorption 6 gives 10 health hearts and 13 in total, so
        // hearts 10 to 12 are drawn on the second row.
        int totalHearts = Mth.ceil((maxHealth + absorption) / 2.0F);

        // Vanilla row spacing: rows tighten as more heart rows are needed (minimum 3px)
        int heartRows = Mth.ceil(totalHearts / 10.0F);
        // With 2 rows the height is 10, with 5 rows it is 7, and it never drops below 3.
        int rowHeight = Math.max(10 - (heartRows - 2), 3);

        GuiGraphics g = event.getGuiGraphics();

        for (int i = maxHealthHearts; i < totalHearts; i++) {
            int col = (i % 10) * 8;
            int row = i / 10;
            int x = guiLeft + col;
            int y = guiTop - row * rowHeight;

            // This is the absorption left for heart i: with absorption 5, heart 10 has 5, heart 11
            // has 3 and heart 12 has 1, which draws a half icon; a leftover below 1 draws nothing.
            float remaining = absorption - (i - maxHealthHearts) * 2;

            if (remaining >= 2.0F) {
                g.blit(FULL, x, y, 0, 0, 9, 9, 9, 9);
            } else if (remaining >= 1.0F) {
                g.blit(HALF, x, y, 0, 0, 9, 9, 9, 9);
            }
        }
    }
}
