/** Stand-in for Forge 1.20.1 (not the real class): only what the mod calls. */
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    private final List<KeyMapping> mappings = new ArrayList<>();

    private final Options options;

    public RegisterKeyMappingsEvent() { this(null); }

    /** As Forge: registering appends the mapping to the game options' keyMappings. */
    public RegisterKeyMappingsEvent(Options options) { this.options = options; }

    public void register(KeyMapping key) {
        mappings.add(key);
        if (options != null) {
            options.keyMappings = Arrays.copyOf(options.keyMappings, options.keyMappings.length + 1);
            options.keyMappings[options.keyMappings.length - 1] = key;
        }
    }

    /** Host API: the mappings registered so far, in order. */
    public List<KeyMapping> getMappings() { return Collections.unmodifiableList(mappings); }
}
