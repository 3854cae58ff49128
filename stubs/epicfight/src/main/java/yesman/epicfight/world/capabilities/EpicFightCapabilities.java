// Stand-in for Epic Fight (not the real mod): the capability lookup remnantcurios calls by reflection.
package yesman.epicfight.world.capabilities;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public final class EpicFightCapabilities {
    /** One patch per server player, made the first time it is asked for (the capability comes with the entity). */
    private static final Map<ServerPlayer, PlayerPatch> PATCHES = new WeakHashMap<>();

    private EpicFightCapabilities() {}

    /** The patch of a server player; empty for any other entity. */
    public static synchronized Optional<PlayerPatch> getServerPlayerPatchAsOptional(Entity entity) {
        if (!(entity instanceof ServerPlayer player)) return Optional.empty();
        return Optional.of(PATCHES.computeIfAbsent(player, PlayerPatch::new));
    }
}
