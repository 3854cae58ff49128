/*
 * Checks the bookkeeping of Stacks and of ring cooldowns with no combat. Stacks are added with a
 * source, an amount, a duration in ticks and a per-source cap, and the server tick counts
 * durations and cooldowns down.
 */
package com.rentanex.curiomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.registry.ModEffects;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.CooldownHelper;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

/** Rules the combat core rests on: stack caps and refreshes, and ring cooldowns under their registry key. */
class CombatRulesTest {
    private final TestGame game = TestGame.server();

    @Test
    void perSourceCapTypeCapRefreshAndSet() {
        ServerPlayer player = game.player();
        Stacks.add(player, StackType.OVERPOWER, "a", 3, 50, 4);
        // 3 + 2 would make 5, and the per-source cap of 4 holds it at 4.
        Stacks.add(player, StackType.OVERPOWER, "a", 2, 3, 4);
        assertEquals(4, Stacks.fromSource(player, StackType.OVERPOWER, "a"), "clamped to the source's cap");
        Stacks.add(player, StackType.SHIELD, "a", 15, 50, 99);
        Stacks.add(player, StackType.SHIELD, "b", 15, 50, 99);
        assertEquals(20, Stacks.total(player, StackType.SHIELD), "type cap on the combined total");
        assertEquals(20, Stacks.allTotals(player)[StackType.SHIELD.ordinal()]);
        // Sources are stored apart and only their sum is capped: a 15 plus b 15 reads as 20, and
        // setting a to 2 reads 2 + 15 = 17.
        Stacks.set(player, StackType.SHIELD, "a", 2, 50);
        assertEquals(17, Stacks.total(player, StackType.SHIELD), "set replaces instead of adding");
        // The re-add overwrote the duration with the shorter 3: gone on the third tick.
        game.tick(2);
        assertEquals(4, Stacks.fromSource(player, StackType.OVERPOWER, "a"));
        game.tick(1);
        assertEquals(0, Stacks.fromSource(player, StackType.OVERPOWER, "a"));
        // Both shield sources must be cleared before hasAny turns false, because the Overpower
        // stack has already expired.
        Stacks.clearSource(player, StackType.SHIELD, "a");
        Stacks.clearSource(player, StackType.SHIELD, "b");
        assertFalse(Stacks.hasAny(player));
    }

    @Test
    void ringCooldownIsKeptUnderItsRegistryIdAndCountedDownByTheUpkeep() {
        ServerPlayer player = game.player();
        TestGame.equip(player, ModItems.BOOSTER_RING);
        // Poison goes on while the Booster Ring is worn; the next tick removes it, grants Immunity
        // and starts the ring's cooldown.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 2000));
        game.tick(1);
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_21023_(ModEffects.IMMUNITY.get()));
        // The cooldown sits in the persistent-data compound under the full registry id, while
        // CooldownHelper reads it by the bare path.
        assertEquals(479, player.getPersistentData().m_128469_(BaseCurioRing.CD_TAG).m_128451_("remnantcurios:booster_ring"));
        assertEquals(479, CooldownHelper.get(player, "booster_ring"));

        // The cooldown reads 479 after tick 1, so it reaches 0 after tick 480; poison added after
        // tick 30 must last through tick 480 and only go on tick 481.
        game.tick(29);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 2000));
        game.tick(449);
        assertTrue(player.m_21023_(MobEffects.f_19614_), "still cooling down");
        game.tick(1);
        assertTrue(player.m_21023_(MobEffects.f_19614_));
        game.tick(1);
        assertFalse(player.m_21023_(MobEffects.f_19614_), "fires again 480 ticks later");
    }
}
