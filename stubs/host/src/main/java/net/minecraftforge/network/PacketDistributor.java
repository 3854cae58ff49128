package net.minecraftforge.network;

/** Stand-in for Forge 47 (not the real class): only what the mod calls. */

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    /** Sends to one player (server to client). */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);

    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) {
        this.direction = direction;
    }

    /** A target resolved when the packet is sent. */
    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(direction, input);
    }

    public static class PacketTarget {
        private final NetworkDirection direction;
        private final Supplier<?> target;

        PacketTarget(NetworkDirection direction, Supplier<?> target) {
            this.direction = direction;
            this.target = target;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** Host API: the player this target resolves to now. */
        public ServerPlayer player() {
            Object o = target.get();
            return (ServerPlayer) o;
        }
    }
}
