// Stand-in for Forge 47, not the real code: only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Stand-in for Forge (not the real class): the time to send IMC messages. */
public class InterModEnqueueEvent extends Event implements IModBusEvent {}
