// Stand-in for Forge 47, not the real code: only what the mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** Stand-in for Forge (not the real class): the game event bus. */
public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus();
}
