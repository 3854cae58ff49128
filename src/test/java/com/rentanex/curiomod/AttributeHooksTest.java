package com.rentanex.curiomod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** J21: healing_bonus on heals, projectile_speed on a shot arrow, draw_speed on a bow's use ticks. */
class AttributeHooksTest {
    private final TestGame game = TestGame.server();

    /** A player holding a bow with arrows in the inventory, the given attribute set. */
    private ServerPlayer archer(double drawSpeed, double projectileSpeed) {
        ServerPlayer p = game.player();
        p.m_150109_().f_35974_.set(0, new ItemStack(Items.BOW));
        p.m_150109_().f_35974_.set(1, new ItemStack(Items.ARROW, 16));
        p.m_21051_(ModAttributes.DRAW_SPEED.get()).m_22100_(drawSpeed);
        p.m_21051_(ModAttributes.PROJECTILE_SPEED.get()).m_22100_(projectileSpeed);
        return p;
    }

    private double shotSpeed(ServerPlayer p) {
        p.useItem(InteractionHand.MAIN_HAND);
        game.tick(20);
        p.m_21253_();
        AbstractArrow arrow = null;
        for (Entity e : game.level.entities()) if (e instanceof AbstractArrow a && a.m_19749_() == p) arrow = a;
        return arrow.m_20184_().m_82553_();
    }

    @Test
    void healingBonusProjectileSpeedAndDrawSpeed() {
        ServerPlayer healer = game.player();
        healer.m_21051_(ModAttributes.HEALING_BONUS.get()).m_22100_(0.5);
        healer.m_21153_(10);
        healer.m_5634_(4);
        assertEquals(16f, healer.m_21223_(), 1e-4);

        assertEquals(3.0, shotSpeed(archer(0, 0)), 1e-6);
        assertEquals(3.75, shotSpeed(archer(0, 0.25)), 1e-6);

        // Positive draw speed takes the bonus off in ticks per use tick, the fraction carried:
        // at 0.5 one extra tick every second use tick.
        ServerPlayer plain = archer(0, 0), quick = archer(0.5, 0);
        plain.useItem(InteractionHand.MAIN_HAND);
        quick.useItem(InteractionHand.MAIN_HAND);
        game.tick(1);
        assertEquals(71999, plain.m_21212_());
        assertEquals(71999, quick.m_21212_());
        game.tick(3);
        assertEquals(72000 - 4, plain.m_21212_());
        assertEquals(72000 - 4 - 2, quick.m_21212_());

        // A crossbow at +0.25 is fully drawn (its 25 ticks) after 20 use ticks instead of 25.
        for (int ticks : new int[] {19, 20}) {
            ServerPlayer crossbow = archer(0.25, 0);
            crossbow.m_150109_().f_35974_.set(0, new ItemStack(Items.CROSSBOW));
            crossbow.useItem(InteractionHand.MAIN_HAND);
            game.tick(ticks);
            crossbow.m_21253_();
            assertEquals(ticks == 20, CrossbowItem.m_40932_(crossbow.m_21205_()));
        }

        // Negative draw speed (Outcast Ring, −0.2) adds a use tick every fifth tick.
        ServerPlayer slow = archer(0, 0);
        TestGame.equip(slow, ModItems.OUTCAST_RING);
        slow.useItem(InteractionHand.MAIN_HAND);
        game.tick(4);
        assertEquals(72000 - 4, slow.m_21212_());
        game.tick(1);
        assertEquals(72000 - 5 + 1, slow.m_21212_());
    }
}
