package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** Stand-in for Forge's EventBus API (not the real class): the forms the mod calls. */
public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Posts to every listener in priority order; true if the event ends cancelled. */
    boolean post(Event event);
}
