/*
 * On the server, once every 20 ticks, this ring collects each player in the level who has it
 * equipped. When two or more players wear it, it moves each wearer's health to the group's
 * average.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.util.CurioHelper;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Shares health with other people wearing ring.
 */
public class GameMasterPrideRing extends BaseCurioRing {

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        // Runs every second
        if (player.f_19797_ % 20 != 0) return;

        if (!(player.m_9236_() instanceof ServerLevel sl)) return;
        List<ServerPlayer> wearers = sl.m_6907_().stream()
                .filter(wearer -> CurioHelper.hasEquipped(wearer, this))
                .toList();
        // A lone wearer has nobody to share with, so nothing changes.
        if (wearers.size() < 2) return;

        // Sync HP to the average of all wearers
        float avgHp = (float) wearers.stream()
                .mapToDouble(LivingEntity::m_21223_)
                .average()
                .orElse(0.0);

        for (ServerPlayer p : wearers) {
            // Health within half a point of the average is left alone. Otherwise the average is
            // capped by each player's m_21233_ value: an average of 30 against a cap of 20 sets
            // 20.
            if (Math.abs(p.m_21223_() - avgHp) > 0.5f) {
                p.m_21153_(Math.min(avgHp, p.m_21233_()));
            }
        }
    }
}
