/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Draws nothing; records each draw call in {@link #draws} for the host to read back. */
public class GuiGraphics {
    /** One recorded call. Fields not used by a kind keep their defaults (0, null, false). */
    public static final class Draw {
        /** "blit", "string", "fill", "item" or "color". */
        public final String kind;
        @Nullable public ResourceLocation texture;
        /** Position as passed (untransformed). For fill: the normalised rectangle x..x2, y..y2. */
        public int x, y, x2, y2;
        public float u, v;
        public int width, height, texWidth, texHeight;
        @Nullable public String text;
        /** ARGB colour for string/fill. */
        public int colour;
        public boolean shadow;
        @Nullable public ItemStack stack;
        /** Shader tint in force for this call (for "color": the tint being set). */
        public float r, g, b, a;
        /** Pose transform in force (point p lands at t + s * p). */
        public float poseTx, poseTy, poseSx, poseSy;

        Draw(String kind) { this.kind = kind; }
    }

    public final List<Draw> draws = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private float r = 1f, g = 1f, b = 1f, a = 1f;

    public GuiGraphics() {}

    public GuiGraphics(Minecraft minecraft) {}

    public PoseStack pose() { return pose; }

    public void setColor(float r, float g, float b, float a) {
        this.r = r; this.g = g; this.b = b; this.a = a;
        record(new Draw("color"));
    }

    public void fill(int x1, int y1, int x2, int y2, int colour) {
        Draw d = new Draw("fill");
        d.x = Math.min(x1, x2); d.x2 = Math.max(x1, x2);
        d.y = Math.min(y1, y2); d.y2 = Math.max(y1, y2);
        d.width = d.x2 - d.x; d.height = d.y2 - d.y;
        d.colour = colour;
        record(d);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                     int texWidth, int texHeight) {
        Draw d = new Draw("blit");
        d.texture = texture;
        d.x = x; d.y = y; d.u = u; d.v = v;
        d.width = width; d.height = height; d.texWidth = texWidth; d.texHeight = texHeight;
        d.x2 = x + width; d.y2 = y + height;
        record(d);
    }

    /** Returns the x just past the text (vanilla adds 1 more when shadowed; this stand-in does not). */
    public int drawString(Font font, @Nullable String text, int x, int y, int colour, boolean shadow) {
        if (text == null) return 0;
        Draw d = new Draw("string");
        d.text = text;
        d.x = x; d.y = y;
        d.width = font.width(text);
        d.x2 = x + d.width;
        d.colour = colour;
        d.shadow = shadow;
        record(d);
        return x + d.width;
    }

    /** Empty stacks draw nothing, as in vanilla. */
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        Draw d = new Draw("item");
        d.stack = stack;
        d.x = x; d.y = y;
        d.width = 16; d.height = 16;
        d.x2 = x + 16; d.y2 = y + 16;
        record(d);
    }

    private void record(Draw d) {
        d.r = r; d.g = g; d.b = b; d.a = a;
        PoseStack.Pose p = pose.last();
        d.poseTx = p.tx; d.poseTy = p.ty; d.poseSx = p.sx; d.poseSy = p.sy;
        draws.add(d);
    }
}
