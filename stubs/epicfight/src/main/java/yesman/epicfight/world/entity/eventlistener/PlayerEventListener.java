// Stand-in for Epic Fight (not the real mod): per-player listeners keyed by event type and listener id.
package yesman.epicfight.world.entity.eventlistener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class PlayerEventListener {
    public enum EventType { DODGE_SUCCESS_EVENT }

    private final Map<EventType, Map<UUID, Consumer<? super AbstractPlayerEvent>>> listeners = new EnumMap<>(EventType.class);

    /** Adds a listener; one added again under the same id replaces the earlier one. */
    public void addEventListener(EventType type, UUID id, Consumer<? super AbstractPlayerEvent> listener) {
        listeners.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(id, listener);
    }

    /** Runs every listener of the type, in the order they were added. */
    public void fire(EventType type, AbstractPlayerEvent event) {
        for (Consumer<? super AbstractPlayerEvent> listener : new ArrayList<>(listeners.getOrDefault(type, Map.of()).values())) {
            listener.accept(event);
        }
    }
}
