/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * Client singleton. The mod reads the player under two names (player, f_91074_); Java fields
 * cannot alias, so both fields exist and the host must set them together via setPlayer.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    @Nullable public LocalPlayer player;
    @Nullable public LocalPlayer f_91074_;
    /** The client level (host-set, with the player). */
    @Nullable public ClientLevel level;
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();

    private Minecraft() {}

    public static Minecraft getInstance() { return INSTANCE; }

    /** getInstance */
    public static Minecraft m_91087_() { return INSTANCE; }

    /** Host API: the window (GUI-scaled size is host-settable on it). */
    public Window getWindow() { return window; }

    /** Host API: sets both player fields (player and f_91074_) to the same value. */
    public void setPlayer(@Nullable LocalPlayer player) {
        this.player = player;
        this.f_91074_ = player;
    }

    /** Host API: one client tick as the game runs it: ClientTickEvent START, the level ticks, ClientTickEvent END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (level != null) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
