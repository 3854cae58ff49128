// Stand-in for Forge 47, not the real code: only what the mod calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

/** Stand-in for Forge (not the real class): messages between mods, kept until the receiver reads them. */
public class InterModComms {
    public record IMCMessage(String senderModId, String modId, String method, Supplier<?> supplier) {
        @SuppressWarnings("unchecked")
        public <T> Supplier<T> messageSupplier() { return (Supplier<T>) supplier; }
    }

    private static final List<IMCMessage> QUEUE = new ArrayList<>();
    /** The mod whose enqueue listener is running; set by the loader. */
    public static String sender = "minecraft";

    public static synchronized boolean sendTo(String modId, String method, Supplier<?> thing) {
        if (!ModList.get().isLoaded(modId)) return false;
        QUEUE.add(new IMCMessage(sender, modId, method, thing));
        return true;
    }

    /** Hands the receiver its messages and forgets them, as Forge does. */
    public static synchronized Stream<IMCMessage> getMessages(String modId) {
        List<IMCMessage> mine = QUEUE.stream().filter(m -> m.modId().equals(modId)).toList();
        QUEUE.removeAll(mine);
        return mine.stream();
    }
}
