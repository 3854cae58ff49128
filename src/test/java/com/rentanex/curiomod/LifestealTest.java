/*
 * Drives hurts and melee hits through the server to check the lifesteal pool: damage taken banks
 * into it, and a hit made while holding Lifesteal stacks heals from it. healedByHit swings at a
 * freshly spawned zombie and returns the health gained.
 */
package com.rentanex.curiomod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

/** J23: being hurt opens the lifesteal pool; attacks with Lifesteal stacks heal from it. */
class LifestealTest {
    private final TestGame game = TestGame.server();

    private float healedByHit(ServerPlayer player) {
        float before = player.m_21223_();
        LivingEntity target = game.spawn(EntityType.ZOMBIE);
        player.m_5706_(target);
        return player.m_21223_() - before;
    }

    @Test
    void hurtOpensPoolAndLifestealAttacksDrawFromIt() {
        ServerPlayer player = game.player();
        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);
        Stacks.add(player, StackType.LIFESTEAL, "test", 4, 1000, 99);
        // A mob hit of 10 takes the player from 20 health to 10 and banks half of it, 5, into the
        // pool.
        player.m_6469_(zombie.m_269291_().m_269333_(zombie), 10);
        assertEquals(10f, player.m_21223_(), 1e-4);
        // Pool 5; each draw is 5 × 0.05 × 4 = 1.
        assertEquals(1f, healedByHit(player), 1e-4);
        assertEquals(0f, healedByHit(player), 1e-4, "draws are 20 ticks apart");
        game.tick(20);
        assertEquals(1f, healedByHit(player), 1e-4);
    }

    @Test
    void poolFloorEmptyingAndExpiry() {
        ServerPlayer player = game.player();
        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);
        // Health 10 leaves room below the maximum for the heal to show.
        player.m_21153_(10);
        Stacks.add(player, StackType.LIFESTEAL, "test", 40, 1000, 99);
        // 1 damage banks 0.5, raised to 1: a whole-pool draw heals 1, then the pool is empty.
        player.m_6469_(zombie.m_269291_().m_269333_(zombie), 1);
        // With 40 stacks the draw would be 1 × 0.05 × 40 = 2, which is more than the pool holds,
        // so only 1 heals.
        assertEquals(1f, healedByHit(player), 1e-4);
        game.tick(20);
        assertEquals(0f, healedByHit(player), 1e-4, "pool used up");

        game.tick(20);
        player.m_6469_(zombie.m_269291_().m_269333_(zombie), 4);
        game.tick(120);
        assertEquals(0f, healedByHit(player), 1e-4, "pool lapsed after 120 ticks");
        // Without Lifesteal stacks a fresh pool gives nothing.
        Stacks.clearType(player, StackType.LIFESTEAL);
        // Without stacks the draw is pool × 0.05 × 0, so even a fresh pool heals nothing.
        game.tick(20);
        player.m_6469_(zombie.m_269291_().m_269333_(zombie), 4);
        assertEquals(0f, healedByHit(player), 1e-4);
    }
}
