/** Stand-in for Forge 1.20.1 (not the real class): only what the mod calls. */
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR("hotbar"),
    PLAYER_HEALTH("player_health");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String path) {
        this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", path));
    }

    /** Always the same instance, so event.getOverlay() == X.type() works. */
    public NamedGuiOverlay type() { return type; }
}
