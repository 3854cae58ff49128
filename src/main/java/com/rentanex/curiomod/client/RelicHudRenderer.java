package com.rentanex.curiomod.client;

import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.FlaskItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Heads-up display for the Flask charges, drawn left of the hotbar:
 *
 *   [ flask icon   N/M   ⌙recharge progress ]
 *
 * Shows while a Flask is held, or for a short linger after a charges change,
 * then fades out.
 */
@Mod.EventBusSubscriber(modid = com.rentanex.curiomod.RemnantCuriosMod.MOD_ID,
                        bus = Mod.EventBusSubscriber.Bus.FORGE,
                        value = Dist.CLIENT)
public final class RelicHudRenderer {
    /** How long the HUD lingers after a Charges change before fading (50 ticks ≈ 2.5 s). */
    private static final int LINGER = 50;
    /** Fade-out duration in ticks. */
    private static final int FADE = 14;

    /** The flask's ~10px icon drawn at the text's size (0.625 × 16px). */
    private static final float ICON_SCALE = 10f / 16f;
    /**
     * round(0.625 × 16) = 10 px.
     */
    private static final int ICON_PX = Math.round(ICON_SCALE * 16);

    /**
     * MIN_VALUE means "no reading yet", so the first value after joining does not start a linger.
     */
    private static int lastCharges = Integer.MIN_VALUE;
    private static int lingerTicks;

    private RelicHudRenderer() {}

    // ─── Change detection ────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            lastCharges = Integer.MIN_VALUE;
            lingerTicks = 0;
            return;
        }
        int charges = ClientState.charges();
        // Any change restarts the linger, whether charges go up or down.
        if (lastCharges != Integer.MIN_VALUE && charges != lastCharges) lingerTicks = LINGER;
        lastCharges = charges;
        // Decremented on the same tick it was set, so a change shows 49 ticks of linger.
        if (lingerTicks > 0) lingerTicks--;
    }

    /** 1.0 while held / during full linger, fading to 0 over the last {@link #FADE} ticks. */
    private static float opacity(LocalPlayer player) {
        if (holdingFlask(player)) return 1f;
        if (lingerTicks <= 0) return 0f;
        if (lingerTicks >= FADE) return 1f;
        // Full opacity while lingerTicks ≥ 14, then linear. For example, 7 ticks left gives 0.5.
        return lingerTicks / (float) FADE;
    }

    private static boolean holdingFlask(LocalPlayer player) {
        return player.getMainHandItem().getItem() instanceof FlaskItem
            || player.getOffhandItem().getItem() instanceof FlaskItem;
    }

    // ─── Render ──────────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRenderHotbar(RenderGuiOverlayEvent.Post event) {
        // Draws once, right after the vanilla hotbar overlay.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.options.hideGui || player.isSpectator()) return;

        float alpha = opacity(player);
        // Skips drawing when the HUD is nearly invisible.
        if (alpha <= 0.01f) return;

        int screenW = event.getWindow().getGuiScaledWidth();
        int screenH = event.getWindow().getGuiScaledHeight();
        GuiGraphics g = event.getGuiGraphics();

        int charges = ClientState.charges();
        String text = charges + "/" + ClientState.maxCharges();
        int textW = mc.font.width(text);
        // Width is the icon, a 3 px gap, then the text. The widget's x is placed 4 px left of the
        // hotbar edge, but never closer than 2 px to the screen edge.
        int innerW = ICON_PX + 3 + textW;          // [icon] N/M

        // Sit just left of the hotbar, at the hotbar's vertical centre.
        int x = Math.max(2, screenW / 2 - 91 - 4 - innerW);
        int y = screenH - 13;

        // Floor of 4: the font renderer draws text whose alpha byte is below 4 as fully opaque, so
        // the clamp keeps fading text faint.
        int alphaByte = Mth.clamp((int) (alpha * 255), 4, 255);

        int bgAlpha = Math.min(alphaByte, 140);
        // Black backdrop with a 2 px margin, its alpha capped at 140 so it never goes fully
        // opaque.
        g.fill(x - 2, y - 2, x + innerW + 2, y + ICON_PX + 2, bgAlpha << 24);

        // Flask icon, scaled to text size, white-tinted at current opacity.
        g.setColor(1f, 1f, 1f, alpha);
        // push/pop confines the translate and scale to the icon.
        g.pose().pushPose();
        g.pose().translate(x, y, 0);
        g.pose().scale(ICON_SCALE, ICON_SCALE, 1f);
        g.renderItem(new ItemStack(ModItems.FLASK.get()), 0, 0);
        g.pose().popPose();
        // Resets the tint so the fade does not leak into later GUI draws.
        g.setColor(1f, 1f, 1f, 1f);

        // "N/M" — white when charges remain, red when depleted.
        int rgb = charges > 0 ? 0xFFFFFF : 0xFF5555;
        // Centres the 8 px-high text on the 10 px icon: (10 - 8) / 2 = 1.
        g.drawString(mc.font, text, x + ICON_PX + 3, y + (ICON_PX - 8) / 2,
                     (alphaByte << 24) | rgb, true);

        // Recharge progress hairline above the widget, only while missing a charge.
        float progress = ClientState.rechargeProgress(player.level().getGameTime());
        // A negative value means nothing is charging, so no bar is drawn.
        if (progress >= 0f) {
            int barW = innerW;
            int barY = y - 4;
            g.fill(x, barY, x + barW, barY + 1, (alphaByte << 24) | 0x3A3A3A);
            // Filled width is innerW × progress. For example, 30 px at 0.5 gives 15 px.
            g.fill(x, barY, x + Math.round(barW * progress), barY + 1,
                   (alphaByte << 24) | 0xD9C36A);
        }
    }
}
