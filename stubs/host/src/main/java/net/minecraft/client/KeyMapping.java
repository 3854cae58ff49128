/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private final String name;
    private final KeyConflictContext keyConflictContext;
    private final InputConstants.Type type;
    private final int keyCode;
    private final String category;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, KeyConflictContext keyConflictContext, InputConstants.Type type,
                      int keyCode, String category) {
        this.name = name;
        this.keyConflictContext = keyConflictContext;
        this.type = type;
        this.keyCode = keyCode;
        this.category = category;
    }

    public boolean isDown() { return isDown; }

    /** Takes one queued press, like vanilla. */
    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** Host API: a key event. true = a press (queues one click, like vanilla's click), false = release. */
    public void setDown(boolean down) {
        this.isDown = down;
        if (down) clickCount++;
    }

    /** Host API readback. */
    public String getName() { return name; }
    public String getCategory() { return category; }
    public int getKeyCode() { return keyCode; }
    public InputConstants.Type getType() { return type; }
    public KeyConflictContext getKeyConflictContext() { return keyConflictContext; }
}
