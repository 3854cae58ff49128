package com.rentanex.curiomod.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.rentanex.curiomod.network.ModNetwork;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side keybinds for the Relic System.
 *
 * <p>The Flask drink is <b>hold-to-drink</b>: {@link #USE_FLASK} held means
 * "I want to be drinking". {@link Input} edge-detects the key on the client and
 * sends a packet on each transition &mdash; down sends
 * {@link com.rentanex.curiomod.network.ModNetwork.UseFlaskPacket}, up sends
 * {@link com.rentanex.curiomod.network.ModNetwork.StopFlaskPacket}.
 *
 * <p>Default bind is {@code R} (Use Flask).
 */
@Mod.EventBusSubscriber(modid = com.rentanex.curiomod.RemnantCuriosMod.MOD_ID,
                        bus = Mod.EventBusSubscriber.Bus.MOD,
                        value = Dist.CLIENT)
public final class ModKeybinds {
    /** Hold to drink; release stops drinking. */
    public static final KeyMapping USE_FLASK = new KeyMapping(
        "key.remnantcurios.use_flask", KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM, InputConstants.KEY_R, "key.categories.remnantcurios");

    private ModKeybinds() {}

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(USE_FLASK);
    }

    /**
     * Forge-bus, client-side input ticking: edge-detect the key and send a packet
     * on press/release.
     */
    @Mod.EventBusSubscriber(modid = com.rentanex.curiomod.RemnantCuriosMod.MOD_ID,
                            value = Dist.CLIENT)
    public static final class Input {
        /**
         * Last key state sent to the server. Packets go out only on a change, so each press sends
         * one UseFlaskPacket and each release one StopFlaskPacket.
         */
        private static boolean wasDown;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Runs once per tick, in the END phase only.
            if (event.phase != TickEvent.Phase.END) return;
            // Queued clicks are discarded so they do not pile up in the mapping. Only isDown()
            // decides drinking.
            while (USE_FLASK.consumeClick()) { /* drain; hold-to-drink is driven by isDown() */ }
            Minecraft mc = Minecraft.getInstance();
            // With no player, the state resets to "not down", so the first hold in the next
            // session sends a UseFlaskPacket.
            if (mc.player == null) { wasDown = false; return; }
            boolean down = USE_FLASK.isDown();
            // No packet is sent while the key state is unchanged.
            if (down == wasDown) return;
            wasDown = down;
            ModNetwork.CHANNEL.sendToServer(down ? new ModNetwork.UseFlaskPacket()
                                                 : new ModNetwork.StopFlaskPacket());
        }
    }
}
