/*
 * Gates revives behind one cooldown value stored in the player's "remnantcurios_cooldowns"
 * compound. tryConsume succeeds only when ready holds, and then writes a new cooldown. revive then
 * calls m_21153_(1.0F), plays a sound and, on a ServerLevel, spawns particles.
 */
package com.rentanex.curiomod.util;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public final class ReviveSystem {

    /**
     * One key serves all callers, so a single consume blocks every later tryConsume until the
     * value is 0 or less.
     */
    private static final String SHARED_CD = "remnantcurios:revive_shared";

    private ReviveSystem() {}

    public static boolean ready(Player player) {
        return player.getPersistentData()
                .m_128469_("remnantcurios_cooldowns")
                .m_128451_(SHARED_CD) <= 0;
    }

    public static boolean tryConsume(Player player, int cooldownTicks) {
        if (!ready(player)) return false;

        CompoundTag root = player.getPersistentData()
                .m_128469_("remnantcurios_cooldowns");
        // This writes the full cooldownTicks, for example 1200, and ready stays false until the
        // value drops to 0.
        root.m_128405_(SHARED_CD, cooldownTicks);
        player.getPersistentData().m_128365_("remnantcurios_cooldowns", root);
        return true;
    }

    public static void revive(Player player) {
        player.m_21153_(1.0F);
        player.m_9236_().m_5594_(null, player.m_20183_(),
                SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0f, 1.0f);
        // Particles go through ServerLevel only, so other levels get just the sound.
        if (player.m_9236_() instanceof ServerLevel sl)
            sl.m_8767_(ParticleTypes.f_123767_,
                    player.m_20185_(), player.m_20188_(), player.m_20189_(),
                    30, 0.5, 0.5, 0.5, 0.1);
    }
}
