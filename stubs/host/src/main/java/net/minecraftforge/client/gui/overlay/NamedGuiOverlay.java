/** Stand-in for Forge 1.20.1 (not the real class): only what the mod calls. */
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** An overlay's identity. The mod compares overlays by reference, so each overlay has one instance. */
public record NamedGuiOverlay(ResourceLocation id) {}
