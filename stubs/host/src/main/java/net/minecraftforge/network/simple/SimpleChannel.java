package net.minecraftforge.network.simple;

/** Stand-in for Forge 47 (not the real class): an in-process channel, only what the mod calls. */

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /** Host API: the server player of the local client's connection; null (or a null result) drops client-to-server packets. */
    public static Supplier<ServerPlayer> clientConnection = null;
    /** Host API: whether a client is attached for this server player; packets to players without one are dropped. */
    public static Predicate<ServerPlayer> clientAttached = p -> false;

    /** Host API: one record per send call; delivered is false when the packet was dropped. */
    public record Sent(NetworkDirection direction, ServerPlayer player, Object message, boolean delivered) {}

    private record Handler<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final boolean compatible;
    private final Map<Integer, Handler<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Handler<?>> byType = new HashMap<>();
    private final List<Sent> log = new ArrayList<>();

    /** Host constructor (NetworkRegistry.newSimpleChannel calls it). */
    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepts,
                         Predicate<String> serverAccepts) {
        this.name = name;
        // Client and server run the same code here, so each side sees the other's version as its own.
        this.compatible = clientAccepts.test(version) && serverAccepts.test(version);
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (index < 0 || index > 255) {
            throw new IllegalArgumentException("Message index out of range: " + index);
        }
        if (byIndex.containsKey(index)) {
            throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
        }
        Handler<M> h = new Handler<>(index, type, encoder, decoder, handler);
        byIndex.put(index, h);
        byType.put(type, h);
    }

    /** Client to server: delivered to the server player of the local connection. */
    public <M> void sendToServer(M message) {
        ServerPlayer sender = clientConnection == null ? null : clientConnection.get();
        FriendlyByteBuf buf = encode(message);
        boolean deliver = sender != null && compatible;
        log.add(new Sent(NetworkDirection.PLAY_TO_SERVER, sender, message, deliver));
        if (deliver) {
            dispatch(buf, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
        }
    }

    /** Server to client: delivered only when a client is attached for the target player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer player = target.player();
        FriendlyByteBuf buf = encode(message);
        boolean deliver = player != null && compatible && clientAttached != null && clientAttached.test(player);
        log.add(new Sent(target.getDirection(), player, message, deliver));
        if (deliver) {
            dispatch(buf, new NetworkEvent.Context(target.getDirection(), null));
        }
    }

    /** Host API: every send so far, oldest first. */
    public List<Sent> sentLog() {
        return log;
    }

    /** Host API: forget the send log. */
    public void clearSentLog() {
        log.clear();
    }

    public ResourceLocation getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    private <M> FriendlyByteBuf encode(M message) {
        Handler<M> h = (Handler<M>) byType.get(message.getClass());
        if (h == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(h.index());
        h.encoder().accept(message, buf);
        return buf;
    }

    @SuppressWarnings("unchecked")
    private void dispatch(FriendlyByteBuf buf, NetworkEvent.Context context) {
        int index = buf.readByte() & 0xFF;
        Handler<Object> h = (Handler<Object>) byIndex.get(index);
        if (h == null) {
            throw new IllegalStateException("Received invalid discriminator byte " + index + " on channel " + name);
        }
        Object message = h.decoder().apply(buf);
        h.handler().accept(message, () -> context);
    }
}
