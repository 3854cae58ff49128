/*
 * Sets up the mod's network channel and its three messages: two empty client-to-server requests
 * that start or cancel a flask drink for the sender, and a server-to-client snapshot of stack
 * totals, flask charges, recharge timing, reagent and tear. register wires each message's encode,
 * decode and handle methods to the channel. Handlers move their work to the main thread, and the
 * snapshot becomes enum values only on the client before reaching ClientState.
 */
package com.rentanex.curiomod.network;

import com.rentanex.curiomod.client.ClientState;
import com.rentanex.curiomod.relic.FlaskSwap;
import com.rentanex.curiomod.relic.ReagentType;
import com.rentanex.curiomod.relic.TearType;
import com.rentanex.curiomod.stack.StackType;

import java.util.Arrays;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String VERSION = "1";

    /**
     * Both accept predicates match only the exact string VERSION, so a peer on any other channel
     * version is refused on connection.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("remnantcurios", "main"),
            () -> VERSION,
            v -> VERSION.equals(v),
            v -> VERSION.equals(v)
    );

    private ModNetwork() {}

    public static void register() {
        // Ids follow call order: 0 UseFlaskPacket, 1 StopFlaskPacket, 2 SyncStatePacket. Messages
        // are identified by this id on the wire, so both sides must register in the same order.
        int id = 0;
        CHANNEL.registerMessage(id++, UseFlaskPacket.class,
                UseFlaskPacket::encode, UseFlaskPacket::decode, UseFlaskPacket::handle);
        CHANNEL.registerMessage(id++, StopFlaskPacket.class,
                StopFlaskPacket::encode, StopFlaskPacket::decode, StopFlaskPacket::handle);
        CHANNEL.registerMessage(id++, SyncStatePacket.class,
                SyncStatePacket::encode, SyncStatePacket::decode, SyncStatePacket::handle);
    }

    /** Client → server: begin drinking a flask. */
    public static class UseFlaskPacket {
        /**
         * There is no payload, because the packet's arrival is the whole request, so encode writes
         * nothing and decode reads nothing.
         */
        public static void encode(UseFlaskPacket msg, FriendlyByteBuf buf) {}
        public static UseFlaskPacket decode(FriendlyByteBuf buf) {
            return new UseFlaskPacket();
        }
        public static void handle(UseFlaskPacket msg, Supplier<NetworkEvent.Context> ctx) {
            // The handler runs on the network thread, so the drink is queued onto the main thread,
            // where player state may be touched.
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                // There is no sender when the packet did not come from a server-side player
                // connection, and then nothing happens.
                if (player == null) return;
                FlaskSwap.beginDrink(player);
            });
            ctx.get().setPacketHandled(true);
        }
    }

    /** Client → server: cancel the current drink. */
    public static class StopFlaskPacket {
        public static void encode(StopFlaskPacket msg, FriendlyByteBuf buf) {}
        public static StopFlaskPacket decode(FriendlyByteBuf buf) {
            return new StopFlaskPacket();
        }
        public static void handle(StopFlaskPacket msg, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player == null) return;
                FlaskSwap.cancelDrink(player);
            });
            ctx.get().setPacketHandled(true);
        }
    }

    /**
     * Server → client: authoritative flask snapshot, sent every 20 ticks or when it changes.
     */
    public static class SyncStatePacket {
        /**
         * There is one total per StackType, by ordinal. decode allocates StackType.values().length
         * entries, so a sent array of any other length misaligns every later field.
         */
        public final int[] stacks; // Indexed by StackType.
        public final int charges;
        public final int maxCharges;
        public final int rechargeTicks;
        /**
         * This is an absolute game time, not a countdown: StateSync adds the ticks until the next
         * charge to the current game time, or sends 0 when none is pending. For example, game time
         * 1000 with 35 ticks left gives 1035.
         */
        public final long nextChargeAt;
        public final int reagentOrdinal;
        public final int tearOrdinal;

        public SyncStatePacket(int[] stacks, int charges, int maxCharges, int rechargeTicks,
                               long nextChargeAt, int reagentOrdinal, int tearOrdinal) {
            this.stacks = stacks;
            this.charges = charges;
            this.maxCharges = maxCharges;
            this.rechargeTicks = rechargeTicks;
            this.nextChargeAt = nextChargeAt;
            this.reagentOrdinal = reagentOrdinal;
            this.tearOrdinal = tearOrdinal;
        }

        /** True when {@code other} is non-null and every field is equal. */
        public boolean matches(SyncStatePacket other) {
            // Arrays.equals compares stacks by content, not by reference, and StateSync uses this
            // result to skip resending an unchanged snapshot.
            return other != null
                    && Arrays.equals(stacks, other.stacks)
                    && charges == other.charges
                    && maxCharges == other.maxCharges
                    && rechargeTicks == other.rechargeTicks
                    && nextChargeAt == other.nextChargeAt
                    && reagentOrdinal == other.reagentOrdinal
                    && tearOrdinal == other.tearOrdinal;
        }

        /**
         * The write order is stacks, charges, maxCharges, rechargeTicks, nextChargeAt, reagent,
         * tear. decode must read in exactly this order.
         */
        public static void encode(SyncStatePacket msg, FriendlyByteBuf buf) {
            for (int value : msg.stacks) buf.m_130130_(value);
            buf.m_130130_(msg.charges);
            buf.m_130130_(msg.maxCharges);
            buf.m_130130_(msg.rechargeTicks);
            buf.m_130103_(msg.nextChargeAt);
            buf.writeByte(msg.reagentOrdinal);
            buf.writeByte(msg.tearOrdinal);
        }

        public static SyncStatePacket decode(FriendlyByteBuf buf) {
            int[] stacks = new int[StackType.values().length];
            for (int i = 0; i < stacks.length; i++) stacks[i] = buf.m_130242_();
            // Java evaluates arguments left to right, so these reads consume the fields in the
            // order encode wrote them.
            return new SyncStatePacket(stacks, buf.m_130242_(), buf.m_130242_(),
                    buf.m_130242_(), buf.m_130258_(), buf.readByte(), buf.readByte());
        }

        public static void handle(SyncStatePacket msg, Supplier<NetworkEvent.Context> ctx) {
            // The inner supplier runs only on the client distribution, and the double lambda keeps
            // ClientSink from loading on a dedicated server.
            ctx.get().enqueueWork(() ->
                    DistExecutor.unsafeRunWhenOn(
                            Dist.CLIENT,
                            () -> () -> ClientSink.accept(msg)));
            ctx.get().setPacketHandled(true);
        }

        /** Kept in its own class so {@link ClientState} is only loaded on the client. */
        private static final class ClientSink {
            static void accept(SyncStatePacket msg) {
                // readByte is signed, so an ordinal can arrive negative. That case and any index
                // past the enum's end fall back to DRAGON, so -1 gives DRAGON.
                ReagentType reagent =
                        msg.reagentOrdinal >= 0 && msg.reagentOrdinal < ReagentType.values().length
                                ? ReagentType.values()[msg.reagentOrdinal]
                                : ReagentType.DRAGON;
                TearType tear =
                        msg.tearOrdinal >= 0 && msg.tearOrdinal < TearType.values().length
                                ? TearType.values()[msg.tearOrdinal]
                                : TearType.NONE;
                ClientState.accept(
                        msg.stacks, msg.charges, msg.maxCharges, msg.rechargeTicks,
                        msg.nextChargeAt, reagent, tear);
            }
        }
    }
}
