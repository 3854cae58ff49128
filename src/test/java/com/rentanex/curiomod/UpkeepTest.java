/*
 * Sets up stacks, a cooldown, a pending percent heal and a stack on a mob, then steps the server
 * one tick at a time to see each one apply or expire on schedule.
 */
package com.rentanex.curiomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.CooldownHelper;
import com.rentanex.curiomod.util.PercentHeal;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.junit.jupiter.api.Test;

/** J20: the per-tick upkeep run by the server tick (player END tick, living tick for mobs). */
class UpkeepTest {
    private final TestGame game = TestGame.server();

    @Test
    void stacksExpireCooldownsCountDownMirrorsAndHealsFlushMobStacksTick() {
        ServerPlayer player = game.player();
        Stacks.add(player, StackType.OVERPOWER, "a", 3, 5, 99);
        Stacks.add(player, StackType.PRECISION, "a", 2, 200, 99);
        Stacks.add(player, StackType.BRUTALITY, "a", 2, 200, 99);
        Stacks.add(player, StackType.QUICKHAND, "a", 2, 200, 99);
        CooldownHelper.set(player, "test", 3);
        player.m_21153_(10);
        // Health is lowered to 10 first so the queued 10% heal has room to show.
        PercentHeal.add(player, 0.1f);
        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);
        Stacks.add(zombie, StackType.VULNERABLE, "a", 1, 3, 99);

        // After one tick, 3 Overpower give 0.15 damage bonus through a single modifier, 2
        // Precision add 0.10 crit chance, 2 Brutality add 0.20 crit damage, 2 Quickhand give 0.20
        // draw speed, and the cooldown drops from 3 to 2.
        game.tick(1);
        assertEquals(12f, player.m_21223_(), 1e-4, "10% of 20 flushed as a heal");
        AttributeInstance damage = player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        assertEquals(0.15, damage.m_22135_(), 1e-9);
        assertEquals(1, damage.m_22104_(AttributeModifier.Operation.ADDITION).size());
        // Kept so that later ticks can check whether this same modifier object is reused or
        // removed.
        AttributeModifier mirrored = damage.m_22104_(AttributeModifier.Operation.ADDITION).iterator().next();
        assertEquals(0.05 + 0.10, player.m_21133_(ModAttributes.CRIT_CHANCE.get()), 1e-9);
        assertEquals(0.3 + 0.20, player.m_21133_(ModAttributes.CRIT_DAMAGE.get()), 1e-9);
        assertEquals(0.20, player.m_21133_(ModAttributes.DRAW_SPEED.get()), 1e-9);
        assertEquals(2, CooldownHelper.get(player, "test"));

        // Three ticks in, the cooldown and the zombie's 3-tick Vulnerable stack are both done.
        game.tick(2);
        assertEquals(0, CooldownHelper.get(player, "test"));
        assertFalse(Stacks.hasAny(zombie), "mob stacks ticked down and removed");
        assertEquals(12f, player.m_21223_(), 1e-4, "a flushed heal applies once");
        game.tick(1);
        assertSame(mirrored, damage.m_22111_(mirrored.m_22209_()), "unchanged totals leave the modifier alone");
        assertEquals(3, Stacks.fromSource(player, StackType.OVERPOWER, "a"));
        // Tick five ends the 5-tick Overpower stack, which removes the mirrored modifier entirely,
        // while the 200-tick stacks keep hasAny true.
        game.tick(1);
        assertEquals(0, Stacks.fromSource(player, StackType.OVERPOWER, "a"), "gone at its duration of 5");
        assertNull(damage.m_22111_(mirrored.m_22209_()));
        assertEquals(0.0, damage.m_22135_(), 1e-9);
        assertTrue(Stacks.hasAny(player));
    }
}
