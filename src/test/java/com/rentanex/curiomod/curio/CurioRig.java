package com.rentanex.curiomod.curio;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Shared moves for the issue-4 curio runs: a mob hits, a player strikes, an item is used. */
final class CurioRig {
    final TestGame game = TestGame.server();
    final ServerPlayer player = game.player();

    CurioRig() { player.m_36324_().m_38705_(6); } // hungry, so bread can be eaten

    LivingEntity zombie() { return game.spawn(EntityType.ZOMBIE); }

    /** A zombie hits the player; ticks past the invulnerability window first. */
    void mobHits(float amount) {
        game.tick(11);
        player.m_6469_(game.level.m_269111_().m_269333_(zombie()), amount);
    }

    /** The player swings at the target with the given attack damage. */
    void strike(LivingEntity target, double damage) {
        base(player, net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, damage);
        player.m_5706_(target);
    }

    /** Holds the item and right-clicks, then ticks. */
    void use(Item item, int ticks) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.useItem(InteractionHand.MAIN_HAND);
        game.tick(ticks);
    }

    static void base(LivingEntity e, Attribute attribute, double value) { e.m_21051_(attribute).m_22100_(value); }

    static int stacks(Player p, StackType type, String source) { return Stacks.fromSource(p, type, source); }
}
