/*
 * Drives real hits through the server and checks how much health each target loses under the mod's
 * damage maths. Attackers get a base hit of 10 and a crit roll forced on or off, stack effects
 * come from Stacks, and takenBy measures one hit as the health lost around a runnable. The second
 * test adds a lowest-priority listener on Forge's critical-hit event to record the multiplier that
 * the host's own jump crit reported.
 */
package com.rentanex.curiomod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.EventPriority;

import org.junit.jupiter.api.Test;

/** J19: the mod's damage maths on hits driven through the host (player melee, mob and generic hurts). */
class CombatCoreTest {
    private final TestGame game = TestGame.server();

    /**
     * Overwrites the attribute's base value rather than adding a modifier, so it holds until set
     * again.
     */
    static void set(LivingEntity e, Attribute attribute, double base) {
        e.m_21051_(attribute).m_22100_(base);
    }

    /** A player hitting for 10 whose own crit roll is forced on or off through crit_chance. */
    private ServerPlayer attacker(boolean crits) {
        ServerPlayer p = game.player();
        set(p, Attributes.f_22281_, 10);
        set(p, ModAttributes.CRIT_CHANCE.get(), crits ? 1.0 : 0.0);
        return p;
    }

    /**
     * Health before minus health after the runnable, so a hit that does nothing returns 0.
     */
    private float takenBy(LivingEntity target, Runnable hit) {
        float before = target.m_21223_();
        hit.run();
        return before - target.m_21223_();
    }

    @Test
    void overpowerCritBulwarkReductionAndVulnerable() {
        ServerPlayer plain = attacker(false);
        ServerPlayer critter = attacker(true);
        for (ServerPlayer p : List.of(plain, critter)) Stacks.add(p, StackType.OVERPOWER, "test", 3, 200, 99);
        // One tick lets the upkeep mirror the three Overpower stacks into the attackers'
        // attributes before either hit: 11.5 is 10 × 1.15, and the critter's 14.95 is 11.5 × 1.3
        // from the base 0.3 crit damage.
        game.tick(1);
        LivingEntity a = game.spawn(EntityType.ZOMBIE), b = game.spawn(EntityType.ZOMBIE);
        assertEquals(11.5f, takenBy(a, () -> plain.m_5706_(a)), 1e-4);
        assertEquals(14.95f, takenBy(b, () -> critter.m_5706_(b)), 1e-4);

        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);
        ServerPlayer bulwark = game.player();
        Stacks.add(bulwark, StackType.BULWARK, "test", 2, 200, 99);
        // Two Bulwark stacks on the defender: 9.025 equals 10 × 0.95 × 0.95.
        assertEquals(9.025f, takenBy(bulwark, () -> bulwark.m_6469_(zombie.m_269291_().m_269333_(zombie), 10)), 1e-4);

        ServerPlayer reduced = game.player();
        reduced.m_21051_(ModAttributes.DAMAGE_REDUCTION.get()).m_22118_(
                new AttributeModifier(UUID.randomUUID(), "test", 0.3, AttributeModifier.Operation.ADDITION));
        // A damage_reduction of 0.3 cuts the hit of 10 to 7.
        assertEquals(7f, takenBy(reduced, () -> reduced.m_6469_(zombie.m_269291_().m_269333_(zombie), 10)), 1e-4);

        LivingEntity vulnerable = game.spawn(EntityType.ZOMBIE);
        Stacks.add(vulnerable, StackType.VULNERABLE, "test", 1, 200, 99);
        // One Vulnerable stack on the target raises a generic hurt of 10 to 11.
        assertEquals(11f, takenBy(vulnerable, () -> vulnerable.m_6469_(vulnerable.m_269291_().m_269264_(), 10)), 1e-4);
    }

    @Test
    void jumpCritSetsForgeModifierAndSuppressesTheModsRollThatTick() {
        List<Float> modifiers = new ArrayList<>();
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, CriticalHitEvent.class,
                e -> modifiers.add(e.getDamageModifier()));
        ServerPlayer jumper = attacker(true);
        jumper.fallDistance = 1;
        jumper.onGround = false;
        LivingEntity a = game.spawn(EntityType.ZOMBIE);
        // 10 × 1.39 from the jump crit only; the mod's sure crit (×1.3) is skipped.
        assertEquals(13.9f, takenBy(a, () -> jumper.m_5706_(a)), 1e-4);
        assertEquals(List.of(1.39f), modifiers);

        // A jump crit that never reaches a hurt (target already dead) goes stale by the next tick.
        LivingEntity dead = game.spawn(EntityType.ZOMBIE);
        // Kills this zombie first, so the jump-crit swing below lands on a target that is already
        // dead.
        dead.m_6469_(dead.m_269291_().m_269425_(), 100);
        jumper.m_5706_(dead);
        jumper.onGround = true;
        jumper.fallDistance = 0;
        // This tick separates the unused jump crit from the next hit, and 13 is 10 × 1.3 from the
        // mod's own sure crit, so the old jump crit no longer suppresses it.
        game.tick(1);
        LivingEntity b = game.spawn(EntityType.ZOMBIE);
        assertEquals(13f, takenBy(b, () -> jumper.m_5706_(b)), 1e-4);

        // Another player's pending jump crit neither suppresses this player's roll nor is used up by it.
        ServerPlayer other = attacker(true);
        other.fallDistance = 1;
        other.onGround = false;
        other.m_5706_(dead);
        other.onGround = true;
        LivingEntity c = game.spawn(EntityType.ZOMBIE), d = game.spawn(EntityType.ZOMBIE);
        assertEquals(13f, takenBy(c, () -> jumper.m_5706_(c)), 1e-4);
        // No tick has passed, so other's pending jump crit is still fresh; other is now on the
        // ground, so no jump crit applies, and that pending one still blocks its sure crit, giving
        // a plain 10.
        assertEquals(10f, takenBy(d, () -> other.m_5706_(d)), 1e-4);
    }
}
