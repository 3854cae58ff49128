/*
 * Tests curios that cut healing and curios that react while a bow or crossbow is drawn, each on a
 * fresh server-side CurioRig. The draw tests start from archer(), then equip curios, use the
 * weapon for a set number of ticks and read QUICKHAND stacks by source, or projectile speed, tick
 * by tick. Two rigs per test keep each setup's timers apart.
 */
package com.rentanex.curiomod.curio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** J16 and J17: healing cut by curios; curios that work while a bow or crossbow is drawn. */
class HealAndDrawCuriosTest {

    private static CurioRig archer() {
        CurioRig rig = new CurioRig();
        // Arrows in the off hand are the ammunition, so using a bow or crossbow starts a draw.
        rig.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.ARROW, 64));
        return rig;
    }

    @Test
    void j16HealingModifiers() {
        CurioRig rig = new CurioRig();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.RESTRICTING_CORD);
        // Restricting Cord raises max health to 24.
        assertEquals(24, p.m_21233_(), 1e-4);
        p.m_21153_(18f);
        // Healing 4 from 18 ends at 18.8: only 0.8 is applied, a fifth of the heal.
        p.m_5634_(4f);
        assertEquals(18.8, p.m_21223_(), 1e-4);

        CurioRig rig2 = new CurioRig();
        ServerPlayer q = rig2.player;
        TestGame.equip(q, ModItems.NIGHTMARE_SPIRAL);
        q.m_21153_(10f);
        q.m_5634_(4f);
        // Healing 4 from 10 ends at 12.6: 2.6 is applied, 65% of the heal.
        assertEquals(12.6, q.m_21223_(), 1e-4);
    }

    @Test
    void j17InfinityPocketAndBlackoutRingOnTheDraw() {
        CurioRig rig = archer();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.INFINITY_POCKET);
        TestGame.equip(p, ModItems.BLACKOUT_RING);
        // The pocket reads the draw start before a draw speed of 1 moves it on that tick.
        CurioRig.base(p, ModAttributes.DRAW_SPEED.get(), 1);
        rig.use(Items.BOW, 1);
        // On the first drawn tick the pocket gives 3 stacks and the ring 1.
        assertEquals(3, CurioRig.stacks(p, StackType.QUICKHAND, "infinity_pocket"));
        assertEquals(1, CurioRig.stacks(p, StackType.QUICKHAND, "blackout_ring"));
        // The ring's next stack comes 20 ticks after its first: still 1 after 19 more ticks, 2
        // after the 20th.
        rig.game.tick(19);
        assertEquals(1, CurioRig.stacks(p, StackType.QUICKHAND, "blackout_ring"));
        rig.game.tick(1);
        assertEquals(2, CurioRig.stacks(p, StackType.QUICKHAND, "blackout_ring"));

        // On a crossbow the pocket gives its stacks once it is fully drawn (25 ticks).
        CurioRig rig2 = archer();
        ServerPlayer q = rig2.player;
        TestGame.equip(q, ModItems.BLACKOUT_RING);
        TestGame.equip(q, ModItems.INFINITY_POCKET);
        // The curios are equipped in the reverse order here.
        rig2.use(Items.CROSSBOW, 1);
        rig2.game.tick(20);
        assertEquals(2, CurioRig.stacks(q, StackType.QUICKHAND, "blackout_ring"));
        // After 21 ticks the crossbow is not fully drawn, so the pocket has given nothing yet.
        assertEquals(0, CurioRig.stacks(q, StackType.QUICKHAND, "infinity_pocket"));
        rig2.game.tick(5);
        // After 26 ticks in all the crossbow is drawn and the pocket's 3 stacks arrive.
        assertEquals(3, CurioRig.stacks(q, StackType.QUICKHAND, "infinity_pocket"));
        rig2.game.tick(35);
        assertEquals(3, CurioRig.stacks(q, StackType.QUICKHAND, "blackout_ring"));
        // Loaded, fired, and drawn again to full once the stacks ran out, inside the 240-tick cooldown.
        q.m_21253_();
        q.useItem(InteractionHand.MAIN_HAND);
        rig2.game.tick(60);
        // Sixty ticks later the pocket's stacks have run out.
        assertEquals(0, CurioRig.stacks(q, StackType.QUICKHAND, "infinity_pocket"));
        q.useItem(InteractionHand.MAIN_HAND);
        rig2.game.tick(30);
        // The crossbow is being drawn again, yet inside the cooldown the pocket adds no stacks.
        assertTrue(q.m_6117_());
        assertEquals(0, CurioRig.stacks(q, StackType.QUICKHAND, "infinity_pocket"));
    }

    @Test
    void j17FocusingShardAfterTwentyDrawnTicks() {
        CurioRig rig = archer();
        ServerPlayer p = rig.player;
        TestGame.equip(p, ModItems.FOCUSING_SHARD);
        rig.use(Items.BOW, 20);
        // After 20 ticks of bow draw there is no projectile speed yet.
        assertEquals(0, p.m_21133_(ModAttributes.PROJECTILE_SPEED.get()), 1e-9);
        rig.game.tick(1);
        // The 21st tick adds 0.3, which holds for ten ticks and is gone on the eleventh.
        assertEquals(0.3, p.m_21133_(ModAttributes.PROJECTILE_SPEED.get()), 1e-9);
        rig.game.tick(9);
        assertEquals(0.3, p.m_21133_(ModAttributes.PROJECTILE_SPEED.get()), 1e-9);
        rig.game.tick(1);
        assertEquals(0, p.m_21133_(ModAttributes.PROJECTILE_SPEED.get()), 1e-9);

        // Archer's Crest (+0.10 draw speed) gains a tick about every tenth use tick, not the whole draw.
        CurioRig crest = archer();
        TestGame.equip(crest.player, ModItems.FOCUSING_SHARD);
        TestGame.equip(crest.player, ModItems.ARCHERS_CREST);
        crest.use(Items.BOW, 18);
        assertEquals(0.10, crest.player.m_21133_(ModAttributes.PROJECTILE_SPEED.get()), 1e-9);
        crest.game.tick(2);
        // The 0.10 read earlier comes from the crest; the shard's 0.3 arrives after 20 use ticks,
        // one sooner than without the crest: 0.10 + 0.30 = 0.40.
        assertEquals(0.40, crest.player.m_21133_(ModAttributes.PROJECTILE_SPEED.get()), 1e-9);
    }
}
