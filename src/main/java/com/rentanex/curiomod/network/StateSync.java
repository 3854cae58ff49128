package com.rentanex.curiomod.network;

import com.rentanex.curiomod.relic.FlaskCharges;
import com.rentanex.curiomod.relic.FlaskData;
import com.rentanex.curiomod.stack.Stacks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

/**
 * Pushes authoritative relic state from the server to its own player.
 *
 * The send is skipped when the snapshot equals the last one sent, except that a resend
 * is forced every {@link #FORCE_INTERVAL} ticks.
 */
public final class StateSync {
    private StateSync() {}

    /** Resend at least this often, in ticks, even when nothing has changed. */
    private static final int FORCE_INTERVAL = 20;

    /** The last thing sent to each player. */
    private static final Map<UUID, ModNetwork.SyncStatePacket> LAST = new HashMap<>();

    public static void tick(ServerPlayer player) {
        ModNetwork.SyncStatePacket snapshot = snapshot(player);
        // Every value of f_19797_ that is a multiple of 20 (0, 20, 40, ...) forces a send even
        // when nothing changed.
        boolean forced = player.f_19797_ % FORCE_INTERVAL == 0;
        // On the first call for a player there is no entry, matches returns false, and a packet
        // goes out.
        if (!forced && snapshot.matches(LAST.get(player.m_20148_()))) {
            return; // unchanged, so no packet
        }
        // Entries stay in LAST until forget is called with the same id.
        LAST.put(player.m_20148_(), snapshot);
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), snapshot);
    }

    public static void forget(UUID id) {
        LAST.remove(id);
    }

    /** Builds the packet for {@code player} from the server-side state. */
    private static ModNetwork.SyncStatePacket snapshot(ServerPlayer player) {
        // A negative toNext means no charge is pending and is sent as 0. Otherwise, for example,
        // 1000 from m_46467_() plus 60 gives 1060.
        int toNext = FlaskCharges.ticksToNext(player);
        long nextChargeAt = toNext < 0 ? 0L : player.m_9236_().m_46467_() + toNext;
        return new ModNetwork.SyncStatePacket(
                Stacks.allTotals(player),
                FlaskCharges.get(player),
                FlaskCharges.max(player),
                FlaskCharges.rechargeTicks(player),
                nextChargeAt,
                FlaskData.reagent(player).ordinal(),
                FlaskData.tear(player).ordinal());
    }
}
